package o;

import kotlin.text.StringsKt;

/** Kotlin's text functions, for the Java files of o (o.LimitedDecimalKeyListener). */
public final class StringHelper {
    private StringHelper() {
    }

    public static CharSequence replaceRange(CharSequence text, int startIndex, int endIndex, CharSequence replacement) {
        return StringsKt.replaceRange(text, startIndex, endIndex, replacement);
    }

    /** Bit 2 of mask takes the default start (0), bit 4 the default ignoreCase (false). */
    public static int indexOfChar(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }
}
