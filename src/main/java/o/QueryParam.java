/*
 * Parameter annotation giving a name and a format, kept at runtime; format is "binary" unless set
 * explicitly.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public abstract @interface QueryParam
{
  String format() default "binary";
  
  String name() default "";
}
