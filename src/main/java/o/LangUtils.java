/*
 * Static wrappers that let Java code call Kotlin's Intrinsics null-parameter check and its
 * null-aware equality test under plain names.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's parameter and equality checks. */
public final class LangUtils {
    private LangUtils() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
