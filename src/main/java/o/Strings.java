package o;

import kotlin.text.StringsKt;

/**
 * The text checks of the performance trackers.
 */
public final class Strings {
    private Strings() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
