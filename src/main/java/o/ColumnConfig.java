/*
 * Annotation kept at runtime and placed on types; it carries an optional key, ids, order, tag and
 * value, with order defaulting to 1.
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ColumnConfig {
    String key() default "";

    int[] ids() default {};

    int order() default 1;

    String tag() default "";

    String value() default "";
}
