/*
 * Static wrappers over Intrinsics: requireNonNull throws when value is null, naming the parameter,
 * and areEqual counts two nulls as equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's parameter and equality checks (Intrinsics). */
public final class Guards {
    private Guards() {
    }

    public static void requireNonNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
