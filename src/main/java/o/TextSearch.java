package o;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence.contains(other, ignoreCase = false) with its default-argument mask. */
public final class TextSearch {
    private TextSearch() {
    }

    public static boolean contains$default(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, (mask & 2) != 0 ? false : ignoreCase);
    }
}
