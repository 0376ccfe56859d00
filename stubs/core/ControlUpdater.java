// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: the session's control variant, which nothing reads here (its campaigns come from the SDK's
// server, which can't be had), so it is not kept.
package core;

import org.json.JSONObject;

public class ControlUpdater {
    public static void update(JSONObject control) {
    }
}
