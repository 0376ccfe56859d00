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

    public CallGate getCallGate() {
        return new CallGate(device.getStorage().getUserPreferences());
    }
}
