package common;

import android.content.Context;

/**
 * What a deep link may ask of the feature flags: fetch them again now, or go on with those kept
 * on the device. The outcome of a fetch reaches FlagsFetcher's listeners.
 */
public final class FlagFetcher {
    public static final FlagFetcher INSTANCE = new FlagFetcher();

    private FlagFetcher() {
    }

    public static void fetchLatest(Context context) {
        Analytics.get().getConfig().getFeatureFlags().prefetch();
    }

    /** The flags kept from the last fetch stand: their listeners go on as after a fetch. */
    public static void useCached() {
        FlagsFetcher.INSTANCE.onFetchResult("fetchSuccess");
    }
}
