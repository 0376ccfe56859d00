/*
 * Java entry points to Kotlin's Intrinsics null-parameter check and null-safe equality.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks (Intrinsics). */
public final class Validator {
    private Validator() {
    }

    public static void checkParameter(Object value, String name) {
        // Throws a NullPointerException naming name when value is null.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
