// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: the session's control variant, kept as given.
package core;

import org.json.JSONObject;

public class ControlUpdater {
    public static JSONObject control;

    public static void update(JSONObject control) {
        ControlUpdater.control = control;
    }
}
