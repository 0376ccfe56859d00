package common;

import java.util.ArrayList;
import java.util.List;

import o.Story;

import org.json.JSONArray;
import org.json.JSONObject;

/** One Plotline story group: its id, title and thumbnail, and its stories in order. */
public class StoryGroup {
    public String id;
    public String title;
    public String thumbnailUrl;
    public List<Story> stories = new ArrayList<>();

    public StoryGroup(JSONObject json) {
        id = json.optString("id");
        title = json.optString("title");
        thumbnailUrl = json.optString("thumbnailUrl", null);
        JSONArray list = json.optJSONArray("stories");
        for (int i = 0; list != null && i < list.length(); i++) {
            stories.add(new Story(list.optJSONObject(i)));
        }
    }
}
