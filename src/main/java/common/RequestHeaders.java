package common;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * The headers that every request of the app carries: the user's token and the experiment token
 * that the server last sent.
 */
public class RequestHeaders {
    private final Device device;

    public RequestHeaders(Device device) {
        this.device = device;
    }

    public Pair<String, String> getTokenHeader() {
        String token = device.getDatabase().getStorage().getAccessToken();
        return new Pair<>("Authorization", token == null ? "" : token);
    }

    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", device.getDatabase().getStorage().getAccessToken());
        headers.put("experiment-token", device.getDatabase().getStorage().getExperimentToken());
        return headers;
    }
}
