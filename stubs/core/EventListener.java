// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: the listener the host app gives the SDK for its events (shared/ViewUtils.trackEvent calls it).
package core;

import org.json.JSONObject;

public interface EventListener {
    void onEvent(String event, JSONObject eventAttributes);
}
