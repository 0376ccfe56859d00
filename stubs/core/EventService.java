// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: the SDK's event service, started with the app's key and secret; its server can't be had,
// so it only keeps the key (the one the SDK's web view bridge checks, shared/WebViewBridge).
package core;

import android.content.Context;

public class EventService {
    public static String appKey;

    public static void initialize(Context context, String appKey, String secretKey) {
        EventService.appKey = appKey;
    }

    /** An event held until the SDK is ready. */
    public static class QueuedEvent {
    }
}
