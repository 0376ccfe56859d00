/*
 * Holds the settings for a close button (fixed or not, shown or not, image URL and size) and can
 * fill them from a JSONObject; the no-argument constructor keeps the defaults of false, "" and 0.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class CloseButtonConfig {
    public boolean isFixed = false;
    public boolean showCloseButton = false;
    public String closeButtonUrl = "";
    public int closeButtonHeight = 0;
    public int closeButtonWidth = 0;

    public CloseButtonConfig() {}

    public CloseButtonConfig(JSONObject data) {
        // Keys are read in this order and any missing or mistyped key throws a JSONException that
        // is swallowed, so fields read before it keep their parsed values and the rest keep their
        // defaults.
        try {
            this.isFixed = data.getBoolean("isFixed");
            this.showCloseButton = data.getBoolean("showCloseButton");
            this.closeButtonUrl = data.getString("closeButtonUrl");
            this.closeButtonHeight = data.getInt("closeButtonHeight");
            this.closeButtonWidth = data.getInt("closeButtonWidth");
        } catch(JSONException e){ }
    }
}
