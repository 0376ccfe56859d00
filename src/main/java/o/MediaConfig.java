/*
 * Video playback and picture-in-picture settings read from JSON, with each field starting from a
 * default. The first seven keys are required and the rest are optional, checked with has.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaConfig {
    public Boolean autoplay = true;
    public Boolean repeat = true;
    public String playButtonUrl = "";
    public String pauseButtonUrl = "";
    public String muteUrl = "";
    public String unmuteUrl = "";
    public Boolean defaultMute = false;
    public Boolean isBackground = false;

    public String minimizeUrl = "";
    public String expandUrl = "";
    public String closeButtonUrl = "";
    public int pipWidth = 200;
    public int minPipIconSize = 36;
    public int maxPipIconSize = 40;
    public int pipIconMargin = 10;
    /**
     * showControls, pipX and pipY are never set from JSON and keep these defaults.
     */
    public Boolean showControls = true;
    public int pipX = 0;
    public int pipY = 0;

    /**
     * Required keys run from autoplay through defaultMute; a missing or mistyped one stops parsing
     * there, so no optional key is read. A mistyped optional key likewise stops at that key,
     * leaving later optional fields at their defaults.
     */
    public MediaConfig(JSONObject json) {
        try {
            autoplay = json.getBoolean("autoplay");
            repeat = json.getBoolean("repeat");
            playButtonUrl = json.getString("playButtonUrl");
            pauseButtonUrl = json.getString("pauseButtonUrl");
            muteUrl = json.getString("muteUrl");
            unmuteUrl = json.getString("unmuteUrl");
            defaultMute = json.getBoolean("defaultMute");
            // Optional keys absent from the JSON leave the field default in place, e.g. pipWidth
            // stays 200.
            if (json.has("isBackground"))
                isBackground = json.getBoolean("isBackground");
            if (json.has("minimizeUrl"))
                minimizeUrl = json.getString("minimizeUrl");
            if (json.has("expandUrl"))
                expandUrl = json.getString("expandUrl");
            if (json.has("closeButtonUrl"))
                closeButtonUrl = json.getString("closeButtonUrl");
            if (json.has("pipWidth"))
                pipWidth = json.getInt("pipWidth");
            if (json.has("minPipIconSize"))
                minPipIconSize = json.getInt("minPipIconSize");
            if (json.has("maxPipIconSize"))
                maxPipIconSize = json.getInt("maxPipIconSize");
            if (json.has("pipIconMargin"))
                pipIconMargin = json.getInt("pipIconMargin");
        } catch (JSONException e) {
        }
    }

    public MediaConfig() {
    }
}
