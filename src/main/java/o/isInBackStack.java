/*
 * Method-only annotation kept at runtime whose value, a string array, can be read by reflection.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface isInBackStack {
    // No default is given, so every use must supply this array.
    String[] value();
}
