/*
 * Static pass-throughs to Kotlin's Intrinsics: checkNotNullParameter throws when the named
 * parameter is null, and areEqual compares two values null-safely.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics. */
public final class CheckUtils {
    private CheckUtils() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
