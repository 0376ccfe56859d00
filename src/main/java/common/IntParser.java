package common;

/**
 * Reads an int from a value that may be a number or its text.
 */
public final class IntParser {
    private IntParser() {
    }

    /** The value as an int; the default for null or for text that is not a whole number. */
    public static int intOrDefault(Object value, int defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value != null) {
            try {
                return Integer.parseInt(value.toString().trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }
}
