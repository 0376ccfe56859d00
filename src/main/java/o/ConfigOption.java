/*
 * Annotation kept at runtime on types, holding a required string value and four flags. Of the
 * flags, only enabled defaults to true.
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ConfigOption {
    String value();

    boolean enabled() default true;

    boolean nullable() default false;

    boolean deprecated() default false;

    boolean hidden() default false;
}
