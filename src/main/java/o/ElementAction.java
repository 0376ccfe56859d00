package o;

import org.json.JSONObject;

/** What a story's button does (o/StoryDialog.onActionClick): its type (REDIRECT, CALLBACK), value, label and platform. */
public class ElementAction {
    public String type;
    public String value;
    public String label;
    public String platform;

    public ElementAction(JSONObject json) {
        type = json.optString("type", null);
        value = json.optString("value", null);
        label = json.optString("label", "");
        platform = json.optString("platform", "ANDROID");
    }
}
