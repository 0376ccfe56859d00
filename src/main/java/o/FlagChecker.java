/*
 * Returns true when the source is NULL whatever the value, or when the source is STATIC and the
 * value is non-null; otherwise it returns false.
 */
package o;

import com.dream.sports.feature.constants.FlagSource;
import kotlin.jvm.internal.Intrinsics;

public final class FlagChecker {
    public static final <T> boolean isAllowed(FlagSource source, T value) {
        Intrinsics.checkNotNullParameter(source, "source");
        return source == FlagSource.NULL || value != null && source == FlagSource.STATIC;
    }
}
