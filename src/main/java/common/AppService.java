package common;

/**
 * The app's own service: its REST client and the switches of its config.
 */
public class AppService {
    private final HttpClient httpClient;
    private final Device device;

    public AppService(HttpClient httpClient, Device device) {
        this.httpClient = httpClient;
        this.device = device;
    }

    /** The client config that the server handed out (o.ConfigPrefetcher keeps it on the device). */
    public AppConfig getConfig() {
        return new AppConfig(device.getDatabase().getStorage().getClientConfigData());
    }

    /** A feature flag as the server handed it out ("ff_" keys); a flag never fetched is off. */
    public boolean isFeatureEnabled(String key) {
        return device.getStorage().getUserPreferences().getBoolean("ff_" + key, false);
    }

    /** A feature flag read as a switch (PrefetchFeature's name for isFeatureEnabled). */
    public boolean getBooleanFlag(String key) {
        return isFeatureEnabled(key);
    }

    /** A feature flag that the server handed out as text; "" when never fetched. */
    public String getStringFlag(String key) {
        return device.getStorage().getUserPreferences().getString("ff_" + key, "");
    }

    /** A feature flag read as a number; 0 when never fetched or not a number. */
    public double getDoubleFlag(String key) {
        try {
            return Double.parseDouble(getStringFlag(key));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public long getLongFlag(String key) {
        return (long) getDoubleFlag(key);
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }

    /** The device the service keeps its data on. */
    public Device getDevice() {
        return device;
    }

    /** A switch of the client config; one that it lacks is off. */
    public boolean getBoolean(String key) {
        return getConfig().getBoolean(key);
    }

    public long getLong(String key) {
        return getConfig().getLong(key);
    }

    public String getString(String key) {
        return getConfig().getString(key);
    }

    public CallGate getCallGate() {
        return new CallGate(device.getStorage().getUserPreferences());
    }

    /** A value of the client config, or the default where the config lacks the key (JS's flags). */
    public boolean getBoolean(String key, boolean defaultValue) {
        AppConfig config = getConfig();
        return config.has(key) ? config.getBoolean(key) : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        AppConfig config = getConfig();
        return config.has(key) ? config.getString(key) : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        AppConfig config = getConfig();
        return config.has(key) ? (int) config.getLong(key) : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        AppConfig config = getConfig();
        return config.has(key) ? config.getLong(key) : defaultValue;
    }

    public double getDouble(String key, double defaultValue) {
        AppConfig config = getConfig();
        return config.has(key) ? config.getDouble(key) : defaultValue;
    }

    public <T> T getObject(String key, Class<T> type, T defaultValue) {
        T value = getConfig().getObject(key, type);
        return value == null ? defaultValue : value;
    }
}
