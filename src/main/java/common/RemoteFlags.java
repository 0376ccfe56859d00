package common;

/**
 * The feature flags the server hands out, as kept on the device under "ff_<key>"; a flag never
 * fetched is off.
 */
public class RemoteFlags {
    private final HttpClient httpClient;
    private final UserPreferences preferences;

    public RemoteFlags(HttpClient httpClient, UserPreferences preferences) {
        this.httpClient = httpClient;
        this.preferences = preferences;
    }

    /**
     * Fetches the flags in the background; the outcome reaches FlagsFetcher as "fetchSuccess" or
     * "fetchFailure". A client that can't reach the server ends in "fetchFailure".
     */
    public void prefetch() {
        TaskRunner.runInBackground(() -> {
            String result;
            try {
                httpClient.fetchFeatureFlags(preferences);
                result = "fetchSuccess";
            } catch (Exception e) {
                AppLogger.logException(e);
                result = "fetchFailure";
            }
            FlagsFetcher.INSTANCE.onFetchResult(result);
            return kotlin.Unit.INSTANCE;
        });
    }

    public boolean isEnabled(String key) {
        return preferences.getBoolean("ff_" + key, false);
    }

    /** A flag's value as text; "" for a flag never fetched. */
    public String getString(String key) {
        return preferences.getString("ff_" + key, "");
    }

    public boolean isVariant(String key, String variant, boolean defaultValue) {
        String value = preferences.getString("ff_" + key, null);
        return value == null ? defaultValue : value.equals(variant);
    }
}
