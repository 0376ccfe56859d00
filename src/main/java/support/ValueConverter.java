package support;

/** A value from a map of screen parameters as an int: a number's int value, a number's text parsed, else the default. */
public final class ValueConverter {
    private ValueConverter() {
    }

    public static int asIntOrDefault(Object value, int defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException ignored) {
                return defaultValue;
            }
        }
        return defaultValue;
    }
}
