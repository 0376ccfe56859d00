/*
 * Supplies one long value on demand.
 */
package app;

public interface LongValueProvider {
    long getValue();
}
