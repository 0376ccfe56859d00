package common;

/** Text checks of the chat's Java files. */
public final class StringUtils {
    private StringUtils() {
    }

    /** True for null and for an empty text. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
