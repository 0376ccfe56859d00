/*
 * Documented annotation kept at run time and allowed only on other annotation types, so it serves
 * as a meta-annotation.
 */
package core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE) 
public @interface TrackedAnnotation {
}
