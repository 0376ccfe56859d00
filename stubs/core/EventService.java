// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: the SDK's event service, started with the app's key and secret. It keeps the key (the one
// the SDK's web view bridge checks, shared/WebViewBridge), opens the SDK's database, sends the init
// (o.InsightsTracker.initSdk) and hands its reply's campaigns to core.InAppManager; then the SDK is ready and the
// events and actions held until then are tracked (core/EventTracker) and run.
package core;

import android.content.Context;

import java.util.List;

import o.InsightsTracker;

import org.json.JSONObject;

public class EventService {
    public static String appKey;

    public static void initialize(Context context, String appKey, String secretKey) {
        EventService.appKey = appKey;
        SdkManager.getInstance().initDatabase(context);
        InsightsTracker.initSdk(reply -> {
            InAppManager.load(reply);
            SdkManager sdk = SdkManager.getInstance();
            sdk.setSdkEnabled(true);
            sdk.setWebViewEnabled(true);
            List<QueuedEvent> queued = sdk.getQueuedEvents();
            sdk.clearQueuedEvents();
            for (QueuedEvent event : queued) {
                EventTracker.track(event.eventName, event.properties, event.context);
            }
            for (Runnable action : sdk.pendingActions) {
                sdk.pendingActions.remove(action);
                action.run();
            }
        });
    }

    /** An event held until the SDK is ready. */
    public static class QueuedEvent {
        public final String eventName;
        public final JSONObject properties;
        public final Context context;

        public QueuedEvent(String eventName, JSONObject properties, Context context) {
            this.eventName = eventName;
            this.properties = properties;
            this.context = context;
        }
    }
}
