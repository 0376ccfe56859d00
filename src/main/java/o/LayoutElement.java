package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** An element of a story's view (o/ViewBuilder): its type (BUTTON, TEXT or a container), text, alignment, action, children. */
public class LayoutElement {
    public String type = "";
    public String text;
    public String alignment;
    public ElementAction action;
    public List<LayoutElement> children = new ArrayList<>();

    public LayoutElement() {
    }

    public LayoutElement(JSONObject json) {
        type = json.optString("type");
        text = json.optString("text", null);
        alignment = json.optString("alignment", null);
        action = json.optJSONObject("action") != null ? new ElementAction(json.optJSONObject("action")) : null;
        JSONArray list = json.optJSONArray("children");
        for (int i = 0; list != null && i < list.length(); i++) {
            children.add(new LayoutElement(list.optJSONObject(i)));
        }
    }
}
