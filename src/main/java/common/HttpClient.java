package common;

import com.app.dream11.core.service.HttpInterface;

import dagger.Lazy;

/**
 * The app's REST client: its endpoints, built on first use.
 */
public class HttpClient {
    private final Lazy<HttpInterface> httpInterface;

    public HttpClient(Lazy<HttpInterface> httpInterface) {
        this.httpInterface = httpInterface;
    }

    public HttpInterface getHttpInterface() {
        return httpInterface.get();
    }

    /**
     * Reads the feature flags from the server into the preferences ("ff_<key>"), through the
     * feature-flag module (core.FeatureFlagNetworkRepository); a failed fetch throws and keeps the
     * flags already stored.
     */
    public void fetchFeatureFlags(UserPreferences preferences) throws java.io.IOException {
        new core.FeatureFlagModule(com.app.dream11.dream11.DreamApplication.getInstance(), preferences).fetchAndStore();
    }
}
