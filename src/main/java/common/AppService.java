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

    public CallGate getCallGate() {
        return new CallGate(device.getStorage().getUserPreferences());
    }
}
