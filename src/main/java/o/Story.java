package o;

import org.json.JSONObject;

/** One page of a Plotline story group: its image ("content"), how long it shows in ms, and the view drawn over it. */
public class Story {
    public String id;
    public String content;
    public Long duration;
    public LayoutElement layout;

    public Story(JSONObject json) {
        id = json.optString("id");
        content = json.optString("content", null);
        duration = json.optLong("duration", 5000);
        layout = new LayoutElement(json.optJSONObject("layout") != null ? json.optJSONObject("layout") : new JSONObject());
    }
}
