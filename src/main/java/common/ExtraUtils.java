package common;

/**
 * Reads the extras of a flow state (common/Extensions.kt's FlowState.getStateInt).
 */
public final class ExtraUtils {
    private ExtraUtils() {
    }

    /** The extra as a number: a number or a numeric text, else the default. */
    public static int getInt(Object value, int defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }
}
