/*
 * Declares one method that returns an implementation's raw string value.
 */
package app;

public interface RawValueProvider {
    String getRawValue();
}
