package common;

import com.app.dream11.core.service.HttpInterface;

import dagger.Lazy;

/**
 * The app's REST client and GraphQL requests, each built on first use.
 */
public class HttpClient {
    private final Lazy<HttpInterface> httpInterface;
    private final Lazy<VerifyOtpRepository> graphQlApi;

    public HttpClient(Lazy<HttpInterface> httpInterface, Lazy<VerifyOtpRepository> graphQlApi) {
        this.httpInterface = httpInterface;
        this.graphQlApi = graphQlApi;
    }

    /** The app's GraphQL requests (the GraphQLRepository). */
    public VerifyOtpRepository getGraphQlApi() {
        return graphQlApi.get();
    }

    /** The chat's and social screens' GraphQL requests: the app's GraphQL repository. */
    public VerifyOtpRepository chatApi() {
        return graphQlApi.get();
    }

    /** The home's GraphQL queries (PrefetchFeature's prefetch), on the app's GraphQL repository. */
    public QueryService getQueryService() {
        return new QueryService(graphQlApi.get());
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
