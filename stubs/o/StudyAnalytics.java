// Stand-in for the in-app survey SDK's analytics (Plotline's server can't be had), for
// o/StudyDialog: the event is logged, not sent.
package o;

import android.util.Log;

import org.json.JSONObject;

public final class StudyAnalytics {
    private StudyAnalytics() {
    }

    public static void logEvent(String eventName, JSONObject properties, JSONObject attributes) {
        Log.d("StudyAnalytics", eventName + " " + properties + " " + attributes);
    }
}
