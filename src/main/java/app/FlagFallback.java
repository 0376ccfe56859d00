package app;

import com.dream.sports.feature.constants.FlagSource;

/** When a typed feature-flag read (app/FeatureFlagConfigResolver) answers with the caller's default. */
public final class FlagFallback {
    private FlagFallback() {
    }

    /**
     * With no value anywhere; and over the app's static defaults when the caller gives its own.
     */
    public static boolean shouldUseDefault(FlagSource source, Object defaultValue) {
        return source == FlagSource.NULL || (source == FlagSource.STATIC && defaultValue != null);
    }
}
