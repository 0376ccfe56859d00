package common;

import android.util.Log;

import com.app.dream11.model.ErrorModel;

/**
 * What the HTTP client tells the app: session expiry, a forced update, and the errors it maps.
 */
public final class NetworkEventHandler {
    private static final NetworkEventHandler INSTANCE = new NetworkEventHandler();

    public static NetworkEventHandler getInstance() {
        return INSTANCE;
    }

    public void onSessionExpired() {
        Log.w("NetworkEventHandler", "session expired");
    }

    public void onForceUpdate() {
        Log.w("NetworkEventHandler", "force update required");
    }

    /**
     * The error as the endpoint gave it; no endpoint has its own mapping.
     */
    public ErrorModel mapError(String endpoint, ErrorModel model) {
        return model;
    }
}
