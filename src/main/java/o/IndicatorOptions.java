/*
 * Holds indicator settings (sizes, spacing, colors, margins, selected index, auto scroll and
 * visibility) with fixed defaults, which the JSON constructor can overwrite. A key missing from
 * the JSON leaves that field's default in place, and all fields stay public and mutable
 * afterwards.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class IndicatorOptions {
    public int activeSize = 16;
    public int inactiveSize = 8;
    public String activeColor = "#000000";
    public String inactiveColor = "#E2E2E2";
    public int indicatorSpacing = 12;
    public int selectedIndex = 0;
    public int indicatorTopMargin = 4;
    public int indicatorBottomMargin = 4;
    public Boolean autoScroll = Boolean.valueOf(false);
    public int autoScrollDelay = 2000;
    public Boolean showIndicators = Boolean.valueOf(true);

    public IndicatorOptions(JSONObject json) {
        // All keys are read in one try, so the first wrongly typed value stops the rest. Fields
        // read before it keep their JSON values, and that field and the later ones keep their
        // defaults: activeSize 20 with inactiveSize "big" gives 20 and 8, and indicatorSpacing
        // stays 12. A null json throws NullPointerException from has, which this catch does not
        // handle.
        try {
            if (json.has("activeSize")) {
                this.activeSize = json.getInt("activeSize");
            }
            if (json.has("inactiveSize")) {
                this.inactiveSize = json.getInt("inactiveSize");
            }
            if (json.has("indicatorSpacing")) {
                this.indicatorSpacing = json.getInt("indicatorSpacing");
            }
            if (json.has("activeColor")) {
                this.activeColor = json.getString("activeColor");
            }
            if (json.has("inactiveColor")) {
                this.inactiveColor = json.getString("inactiveColor");
            }
            if (json.has("selectedIndex")) {
                this.selectedIndex = json.getInt("selectedIndex");
            }
            if (json.has("indicatorTopMargin")) {
                this.indicatorTopMargin = json.getInt("indicatorTopMargin");
            }
            if (json.has("indicatorBottomMargin")) {
                this.indicatorBottomMargin = json.getInt("indicatorBottomMargin");
            }
            if (json.has("autoScroll")) {
                this.autoScroll = Boolean.valueOf(json.getBoolean("autoScroll"));
            }
            if (json.has("autoScrollDelay")) {
                this.autoScrollDelay = json.getInt("autoScrollDelay");
            }
            if (json.has("showIndicators")) {
                this.showIndicators = Boolean.valueOf(json.getBoolean("showIndicators"));
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Leaves every field at its default.
     */
    public IndicatorOptions() {
    }
}
