package common;

import kotlin.text.StringsKt;

/**
 * Kotlin's string functions as Java calls them with default arguments: the last argument is the
 * mask of the arguments left at their default (bit 2: ignoreCase, which defaults to false).
 */
public final class StringExtensions {
    private StringExtensions() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int defaults) {
        return StringsKt.contains(text, other, (defaults & 2) == 0 && ignoreCase);
    }

    /** Bit 4 of the mask: ignoreCase left at its default. */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int defaults) {
        return StringsKt.replace(text, oldValue, newValue, (defaults & 4) == 0 && ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
