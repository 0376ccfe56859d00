package o;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under the name that o/PrefetchExperimentValue and o/SocialViewModel call. */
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
