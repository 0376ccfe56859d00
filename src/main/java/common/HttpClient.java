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
     * Reads the feature flags from the server into the preferences. The endpoints of this build
     * have no HTTP transport yet (see README), so it fails as an unreachable server does.
     */
    public void fetchFeatureFlags(UserPreferences preferences) throws java.io.IOException {
        throw new java.io.IOException("no route to the config server");
    }
}
