package o;

import java.util.ArrayList;
import java.util.List;

import common.StoryGroup;

import org.json.JSONArray;
import org.json.JSONObject;

/** What a Plotline stories strip is built from: its groups ("groups") and its config ("config"). */
public class StoriesBuilder {
    public List<StoryGroup> groups = new ArrayList<>();
    public StoriesConfig config = new StoriesConfig(new JSONObject());

    public StoriesBuilder() {
    }

    public StoriesBuilder(JSONObject json) {
        JSONArray list = json.optJSONArray("groups");
        for (int i = 0; list != null && i < list.length(); i++) {
            groups.add(new StoryGroup(list.optJSONObject(i)));
        }
        if (json.optJSONObject("config") != null) {
            config = new StoriesConfig(json.optJSONObject("config"));
        }
    }
}
