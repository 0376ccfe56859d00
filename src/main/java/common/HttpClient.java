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
     * Reads the feature flags from the server into the preferences. The app fetches flags through
     * its feature-flag plug-in (core.FeatureFlagNetworkRepository), whose contracts have no file in
     * the tree (see README), and HttpInterface names no flags endpoint, so it fails as an
     * unreachable server does.
     */
    public void fetchFeatureFlags(UserPreferences preferences) throws java.io.IOException {
        throw new java.io.IOException("no feature-flag endpoint in this build");
    }
}
