/*
 * Runtime-retained string-array annotation; its empty @Target lets it appear only as a member
 * value inside other annotations.
 */
package common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface StringValues {
    String[] value();
}
