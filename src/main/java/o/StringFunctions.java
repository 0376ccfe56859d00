package o;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Kotlin's string functions, with their default-argument masks
 * (a set bit takes the default): InstrumentAction(text) is isBlank, InstrumentAction(text, old, new,
 * ignoreCase, mask) is replace, valueOf(text, suffix, ignoreCase, mask) is endsWith, values(text,
 * delimiters, ignoreCase, limit, mask) is split, parseLongOrNull/parseIntOrNull are toLongOrNull/toIntOrNull.
 */
public final class StringFunctions {
    private StringFunctions() {
    }

    public static boolean InstrumentAction(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String InstrumentAction(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 8) != 0 ? false : ignoreCase);
    }

    public static boolean valueOf(CharSequence text, CharSequence suffix, boolean ignoreCase, int mask) {
        return StringsKt.endsWith(text, suffix, (mask & 4) != 0 ? false : ignoreCase);
    }

    public static List<String> values(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 4) != 0 ? false : ignoreCase, (mask & 8) != 0 ? 0 : limit);
    }

    public static Long parseLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
