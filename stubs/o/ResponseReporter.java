// Stand-in for the in-app survey SDK's response upload (Plotline's server can't be had), under the name
// o/StudyDialog calls: an answered step is logged, not sent.
package o;

import android.util.Log;

import org.json.JSONArray;

public final class ResponseReporter {
    private ResponseReporter() {
    }

    public static void reportResponse(String studyId, String stepId, JSONArray answers, Boolean completed) {
        Log.d("ResponseReporter", studyId + "/" + stepId + " " + answers + (completed ? " (completed)" : ""));
    }
}
