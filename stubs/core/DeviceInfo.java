// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: the session's device info; the keys given are merged in.
package core;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    public final JSONObject info = new JSONObject();

    public void update(JSONObject update) {
        Iterator<String> keys = update.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                info.put(key, update.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
