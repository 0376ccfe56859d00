// Stand-in for the in-app survey SDK's client (Plotline's core, which has no file in the tree; the SDK is
// not served), under the names o/StudyDialog calls: whether a study is showing, the landscape peek height
// (none set: -1), the registry of the studies loaded (none: nothing fetches them), and the SDK's event and
// user calls, which only log: the SDK's server can't be had.
package o;

import android.util.Log;

import org.json.JSONObject;

public final class InsightsClient {
    private static final InsightsClient INSTANCE = new InsightsClient();
    private final StudyRegistry studyRegistry = new StudyRegistry();
    private Boolean studyActive = Boolean.FALSE;

    private InsightsClient() {
    }

    public static InsightsClient getInstance() {
        return INSTANCE;
    }

    public synchronized void setStudyActive(Boolean active) {
        studyActive = active;
    }

    public synchronized Boolean isStudyActive() {
        return studyActive;
    }

    public int getLandscapePeekHeight() {
        return -1;
    }

    public StudyRegistry getStudyRegistry() {
        return studyRegistry;
    }

    public static void trackEvent(String eventName, JSONObject properties) {
        Log.d("InsightsClient", "event " + eventName + " " + properties);
    }

    public static void identifyUser(JSONObject attributes) {
        Log.d("InsightsClient", "user " + attributes);
    }
}
