package common;

/**
 * The app's feature settings for the HTTP client.
 */
public final class FeatureFactory {
    private static final FeatureFactory INSTANCE = new FeatureFactory();
    private final FeatureConfig featureConfig = new FeatureConfig();

    public static FeatureFactory getInstance() {
        return INSTANCE;
    }

    public FeatureConfig getFeatureConfig() {
        return featureConfig;
    }

    public static final class FeatureConfig {
        /** The REST endpoint that HttpInterface.updateToken posts to. */
        public String getTokenRefreshUrl() {
            return ApiUrls.getBaseUrl() + "/refreshToken";
        }

        /**
         * The remote config's "token_req_cool_off_in_millis" (o.AppDataManager reads it from the client
         * config); nothing asks the network callback for it (NetworkClientContract's getter has no
         * caller), so it stays 0, the value of an unset key.
         */
        public long getTokenReqCoolOffPeriodInMillis() {
            return 0L;
        }
    }
}
