package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the key of an annotated parameter; {@link #optional()} marks it as not required.
 */
@Documented @Target(ElementType.PARAMETER) @Retention(RetentionPolicy.RUNTIME) public @interface ParamKey {
  /**
   * Key name used for the annotated parameter.
   */
  String value();

  /**
   * False by default, so parameters are required unless marked optional.
   */
  boolean optional() default false;
}
