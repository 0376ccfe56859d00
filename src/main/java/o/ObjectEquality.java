package o;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's equality of two values (either may be null). */
public final class ObjectEquality {
    private ObjectEquality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
