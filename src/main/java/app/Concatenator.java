/*
 * Prefixes a value, or returns an empty string when the value is empty.
 */
package app;

public final class Concatenator {
    public static String concatIfNotEmpty(String prefix, String value) {
        if (value.isEmpty()) {
            return "";
        }
        return prefix + value;
    }
}
