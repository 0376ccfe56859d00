package o;

import org.json.JSONObject;

/**
 * How a Plotline stories strip and its dialog look: the thumbnails' type and sizes in dp, the seen and unseen rings'
 * images, the close icon, the margins (top, right, bottom, left, in dp) of a widget's strip, and the text styles ({"color": "#rrggbb", "fontSize": sp}) of the thumbnail and story titles.
 */
public class StoriesConfig {
    public String thumbnailType;
    public float thumbnailSize;
    public float borderSize;
    public float thumbnailSpacing;
    public String seenBorder;
    public String unseenBorder;
    public String closeIcon;
    public float[] margins = new float[4];
    public JSONObject thumbnailTitleStyle;
    public JSONObject storyTitleStyle;

    public StoriesConfig(JSONObject json) {
        thumbnailType = json.optString("thumbnailType", "THUMBNAIL_TYPE_CIRCLE");
        thumbnailSize = (float) json.optDouble("thumbnailSize", 64);
        borderSize = (float) json.optDouble("borderSize", 72);
        thumbnailSpacing = (float) json.optDouble("thumbnailSpacing", 12);
        seenBorder = json.optString("seenBorder", null);
        unseenBorder = json.optString("unseenBorder", null);
        closeIcon = json.optString("closeIcon", null);
        for (int i = 0; json.optJSONArray("margins") != null && i < 4; i++) {
            margins[i] = (float) json.optJSONArray("margins").optDouble(i, 0);
        }
        thumbnailTitleStyle = json.optJSONObject("thumbnailTitleStyle");
        storyTitleStyle = json.optJSONObject("storyTitleStyle");
    }
}
