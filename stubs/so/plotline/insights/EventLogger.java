// Stand-in for the event logger of Plotline's in-app survey SDK (not served by any registry), for core/SdkManager,
// which imports it: the host's events go to the SDK's event tracker (core/EventTracker: sent to the SDK's server,
// counted, and the campaigns they trigger shown); the SDK's own events (flow, story and study events, with their
// labels) are only sent to the server (o.InsightsTracker.trackEvents). findActivity is the activity behind a context
// (o/ContextUnwrapper); user keys that the filters don't list are warned of in the log.
package so.plotline.insights;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import core.EventTracker;
import o.ContextUnwrapper;
import o.InsightsTracker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventLogger {
    private EventLogger() {
    }

    public static Activity findActivity(Context context) {
        return ContextUnwrapper.getActivity(context);
    }

    public static void logEvent(String eventName) {
        EventTracker.trackEvent(eventName);
    }

    public static void logEvent(String eventName, JSONObject properties, Context context) {
        EventTracker.track(eventName, properties, context);
    }

    public static void sendEvent(String eventName, JSONObject properties) {
        EventTracker.trackEvent(eventName, properties);
    }

    /** Warns of the identified user's keys that the SDK's filters don't list (o/IdentifyTask). */
    public static void reportUnlistedKeys(JSONArray keys) {
        Log.w("Plotline", "user keys not in the filter list: " + keys);
    }

    public static void log(String eventName, JSONObject properties, JSONObject labels) {
        try {
            JSONObject event = new JSONObject().put("eventName", eventName).put("properties", properties);
            if (labels != null) {
                event.put("labels", labels);
            }
            InsightsTracker.trackEvents(new JSONArray().put(event));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
