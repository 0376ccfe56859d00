package runtime;

import kotlin.text.StringsKt;

/** Kotlin's string comparisons for Java callers. */
public final class StringUtils {
    private StringUtils() {
    }

    /** String?.equals(other, ignoreCase). */
    public static boolean equalsIgnoreCase(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }
}
