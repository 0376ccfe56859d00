// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: the identified user (none until the host app identifies one), from the attributes it gave.
package core;

import org.json.JSONObject;

public class UserProfile {
    public String userId;

    public String getUserId() {
        return userId;
    }

    public void identify(JSONObject attributes) {
        userId = attributes.optString("userId", userId);
    }
}
