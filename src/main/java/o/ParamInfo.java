/*
 * A runtime-visible annotation for method parameters that carries a required string value and an
 * optional flag, false by default.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ParamInfo {
    String value();
    boolean optional() default false;
}
