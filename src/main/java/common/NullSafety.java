/*
 * Lets Java callers use Kotlin's parameter null check and null-tolerant equality through two
 * static forwarders; the private constructor prevents instances.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks (Intrinsics).
 */
public final class NullSafety {
    private NullSafety() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
