package o;

/**
 * Reads a decimal long from text, giving the default for text that is null or no number.
 */
public final class LongParser {
    private LongParser() {
    }

    public static long parseOrDefault(String text, long defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
