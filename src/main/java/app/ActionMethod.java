/*
 * Marks a method, kept at runtime for reflection, with a required name, an optional description
 * and an enabled flag that defaults to false.
 */
package app;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ActionMethod {

  String name();

  String description() default "";

  boolean enabled() default false;
}
