package common;

/**
 * The configuration analytics runs with, among it the feature flags.
 */
public class AnalyticsConfig {
    private final RemoteFlags featureFlags;

    public AnalyticsConfig(RemoteFlags featureFlags) {
        this.featureFlags = featureFlags;
    }

    public RemoteFlags getFeatureFlags() {
        return featureFlags;
    }
}
