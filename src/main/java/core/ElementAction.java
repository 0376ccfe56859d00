package core;

import org.json.JSONObject;

/**
 * What a tap on an element does, in the order FlowDialog hands it to FlowEvents.EventListener2:
 * the action's id, its type (END, REDIRECT, TRACK_EVENT ...), its payload and its platform.
 */
public class ElementAction {
    public String type;
    public String value;
    public String target;
    public String data;

    public ElementAction(JSONObject json) {
        this.type = json.optString("actionId", null);
        this.value = json.optString("actionType", null);
        this.target = json.optString("payload", null);
        this.data = json.optString("platform", "ANDROID");
    }
}
