// Stand-in for the event logger of Plotline's in-app survey SDK (not served by any registry; the copy's own
// logger, core/EventTracker, is not built: it runs on another form of the core, SdkCore), for core/SdkManager,
// which imports it (core.EventLogger is the UPI screen's). The SDK's server can't be had, so events are only
// logged; findActivity is the activity behind a context (o/ContextUnwrapper).
package so.plotline.insights;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import o.ContextUnwrapper;

import org.json.JSONObject;

public final class EventLogger {
    private static final String TAG = "SdkEvents";

    private EventLogger() {
    }

    public static Activity findActivity(Context context) {
        return ContextUnwrapper.getActivity(context);
    }

    public static void logEvent(String eventName) {
        Log.d(TAG, eventName);
    }

    public static void logEvent(String eventName, JSONObject properties, Context context) {
        Log.d(TAG, eventName + " " + properties);
    }

    public static void sendEvent(String eventName, JSONObject properties) {
        Log.d(TAG, eventName + " " + properties);
    }

    // The SDK's own events (o/InsightsTracker's flow and story actions) with the flow's labels.
    public static void log(String eventName, JSONObject properties, JSONObject labels) {
        Log.d(TAG, eventName + " " + properties + " " + labels);
    }
}
