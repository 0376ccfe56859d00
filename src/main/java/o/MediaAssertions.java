package o;

import androidx.media3.common.util.Assertions;

/**
 * media3's Assertions: Instrument checks an argument (or that a
 * string is not empty), values a state (or that a value is not null), $values that a state's value
 * is not null.
 */
public final class MediaAssertions {
    private MediaAssertions() {
    }

    public static void Instrument(boolean expression) {
        Assertions.checkArgument(expression);
    }

    public static String Instrument(String string) {
        return Assertions.checkNotEmpty(string);
    }

    public static void values(boolean expression) {
        Assertions.checkState(expression);
    }

    public static <T> T values(T reference) {
        return Assertions.checkNotNull(reference);
    }

    public static <T> T $values(T reference) {
        return Assertions.checkStateNotNull(reference);
    }
}
