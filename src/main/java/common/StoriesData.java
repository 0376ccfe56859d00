package common;

import org.json.JSONException;
import org.json.JSONObject;

import o.StoriesBuilder;

/**
 * A Plotline stories campaign as the server's trigger answer gives it ("flowData" of a STORIES campaign): its id and
 * its content, the story groups with the strip's and dialog's config.
 */
public class StoriesData {
    public String id;
    public StoriesBuilder content;

    public StoriesData(String id, StoriesBuilder content) {
        this.id = id;
        this.content = content;
    }

    public StoriesData(JSONObject json) throws JSONException {
        id = json.optString("flowId");
        content = new StoriesBuilder(json.getJSONObject("content"));
    }
}
