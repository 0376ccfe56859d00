package o;

import kotlin.text.StringsKt;

/** Kotlin's String.startsWith(prefix, ignoreCase) with its default-argument mask (bit 1: ignoreCase takes false). */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean startsWith$default(String text, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, (mask & 2) != 0 ? false : ignoreCase);
    }
}
