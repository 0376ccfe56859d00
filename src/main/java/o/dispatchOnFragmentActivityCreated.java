/*
 * Story feed state parsed from JSON: a list of stories, their settings and a flag saying whether
 * any exist. Both constructors start from an empty list, default settings and false.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class dispatchOnFragmentActivityCreated {
    public List<clearFragmentResultListener> stories;
    public setFragmentResultListener settings;
    public boolean hasStories;

    public dispatchOnFragmentActivityCreated() {
        this.stories = new ArrayList<>();
        this.settings = new setFragmentResultListener();
        this.hasStories = false;
    }

    public dispatchOnFragmentActivityCreated(JSONObject jsonObject) {
        this.stories = new ArrayList<>();
        this.settings = new setFragmentResultListener();
        this.hasStories = false;

        try {
            // Parsing runs only when both keys are present; otherwise the defaults stand.
            if (jsonObject.has("storiesData") && jsonObject.has("storySettings")) {
                stories = clearFragmentResultListener.fromJsonArray(jsonObject.getJSONArray("storiesData"));
                settings = new setFragmentResultListener(jsonObject.getJSONObject("storySettings"));

                // hasStories becomes true only when the parsed array has at least one entry.
                if (stories.size() > 0) {
                    hasStories = true;
                }
            }
        } catch (JSONException e) {
            // On a JSON error the list resets to empty. Settings and hasStories are assigned only
            // after the stories parse succeeds, so a failure leaves default settings and false.
            this.stories = new ArrayList<>();
            e.printStackTrace();
        }
    }
}
