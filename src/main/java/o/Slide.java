/*
 * Parses slide JSON into public fields, building one Slide per array entry.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Slide {
    public String slideId;
    public Integer duration;
    public String backgroundUrl;
    public OverlayLayout overlayLayout = new OverlayLayout();

    public Slide(JSONObject slideJson) {
        // Keys are read in order, so a missing or mistyped key stops parsing there: earlier fields
        // keep their values, later ones stay null, and overlayLayout keeps its empty default.
        try {
            this.slideId = slideJson.getString("slideId");
            this.duration = slideJson.getInt("duration");
            // Required to be present, but its value is not kept.
            slideJson.getString("slideType");
            this.backgroundUrl = slideJson.getString("backgroundUrl");
            this.overlayLayout = new OverlayLayout(slideJson.getJSONObject("overlayLayout"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static List<Slide> parseList(JSONArray slidesJson) {
        List<Slide> result = new ArrayList<Slide>();

        for (int i = 0; i < slidesJson.length(); i++) {
            try {
                // Only a non-object entry is skipped here; a Slide whose own fields failed is
                // still added, partly filled.
                result.add(new Slide(slidesJson.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }
}
