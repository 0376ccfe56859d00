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

    /** The server no longer knows the signed-in user's session: the screen in front asks them to sign in again. */
    public void onSessionExpired() {
        o.ErrorHandler.getInstance().redirectToLogin();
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
