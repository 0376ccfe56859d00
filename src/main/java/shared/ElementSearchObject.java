package shared;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An element that Plotline looks for in a web page (shared/WebViewBridge.checkViewsPresent): the
 * page's host name and the element's id, the two keys that the bridge's script reads.
 */
public class ElementSearchObject {
    private final String clientFragmentId;
    private final String clientElementId;

    public ElementSearchObject(String clientFragmentId, String clientElementId) {
        this.clientFragmentId = clientFragmentId;
        this.clientElementId = clientElementId;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("clientFragmentId", clientFragmentId);
            json.put("clientElementId", clientElementId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
