/*
 * Parses one step definition from JSON into public fields with defaults and marks the result
 * usable through valid. Required keys are read in a fixed order and optional ones only when
 * present. A missing or mistyped required key, or a nested layout that reports itself invalid,
 * leaves valid false. Fields read before a failure keep their parsed values and the rest keep
 * their defaults.
 */
package o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StepConfig {
    /**
     * Fixed-size list from Arrays.asList; adding or removing names throws.
     */
    public static final List<String> TYPES = Arrays.asList("TOOLTIP", "COACHMARK", "BADGE", "SPOTLIGHT", "BANNER");

    /**
     * Stays false for the no-argument constructor and for any parse that does not reach the end of
     * the JSON constructor.
     */
    public Boolean valid = false;

    public String stepId = "";
    public String stepType = "";
    public List<String> triggerEvents = new ArrayList<>();
    public String clientElementId = "";
    public String clientFragmentId="";
    public Integer delay = 0;
    public Integer dismissAfter = 0;

    public Boolean showBackdrop = false;
    public String backdropColor = "#000000";
    public Boolean showCloseButton = false;
    public String closeButtonColor = "#000000";
    public Integer closeButtonSize = 0;
    public Integer closeButtonPadding = 8;
    public String position = "TOP";
    public String transitionIn = "";
    public String transitionOut = "";
    public Integer arrowWidth = 0;
    public Integer arrowHeight = 0;
    /**
     * Replaced by the parsed layout; if that layout reports itself invalid, the whole step is
     * invalid.
     */
    public LayoutConfig layout = new LayoutConfig();
    public Boolean showAnimation = false;
    public Integer spotlightRadius = 3;
    public Integer spotlightPadding = 0;

    // audio
    public String audioUrl = "";
    public Boolean audioRepeat = false;

    /**
     * enabled, stepFlags and extras are not touched by the JSON constructor and keep these
     * defaults.
     */
    public Boolean enabled = true;
    public List<String> stepFlags = new ArrayList<>();
    public Map<String, String> extras = new HashMap<>();
    /**
     * Null unless the JSON has a marginFilter key; the array is kept unparsed.
     */
    public JSONArray marginFilter;

    public StepConfig(JSONObject jsonObject) {
        try {
            stepId = jsonObject.getString("stepId");
            stepType = jsonObject.getString("stepType");
            triggerEvents = EventParser.parse(jsonObject.getJSONArray("triggerEvents"));
            clientElementId = jsonObject.getString("clientElementId");
            if (jsonObject.has("clientFragmentId"))
                clientFragmentId = jsonObject.getString("clientFragmentId");
            delay = jsonObject.getInt("delay");
            dismissAfter = jsonObject.getInt("dismissAfter");
            showBackdrop = jsonObject.getBoolean("showBackdrop");
            backdropColor = jsonObject.getString("backdropColor");
            showCloseButton = jsonObject.getBoolean("showCloseButton");
            closeButtonColor = jsonObject.getString("closeButtonColor");
            closeButtonSize = jsonObject.getInt("closeButtonSize");
            if (jsonObject.has("closeButtonPadding"))
                closeButtonPadding = jsonObject.getInt("closeButtonPadding");
            position = jsonObject.getString("position");
            transitionIn = jsonObject.getString("transitionIn");
            transitionOut = jsonObject.getString("transitionOut");
            arrowHeight = jsonObject.getInt("arrowHeight");
            arrowWidth = jsonObject.getInt("arrowWidth");
            showAnimation = jsonObject.getBoolean("showAnimation");
            if (jsonObject.has("spotlightRadius"))
                spotlightRadius = jsonObject.getInt("spotlightRadius");
            if (jsonObject.has("spotlightPadding"))
                spotlightPadding = jsonObject.getInt("spotlightPadding");

            layout = new LayoutConfig(jsonObject.getJSONObject("layout"));
            // Returning here skips marginFilter, audio and ttl, so an invalid layout leaves those
            // fields at their defaults.
            if (!layout.valid) {
                valid = false;
                return;
            }
            // Optional margin filter
            if (jsonObject.has("marginFilter")) {
                marginFilter = jsonObject.getJSONArray("marginFilter");
            }
            // Optional audio
            if (jsonObject.has("audioUrl"))
                audioUrl = jsonObject.getString("audioUrl");
            if (jsonObject.has("audioRepeat"))
                audioRepeat = jsonObject.getBoolean("audioRepeat");

            // Validate TTL
            if (jsonObject.has("ttl")) {
                // The ttl value is discarded; reading it only makes a non-numeric ttl fail the
                // whole step.
                jsonObject.getLong("ttl");
            }

            valid = true;
        } catch (JSONException e) {
            valid = false;
            e.printStackTrace();
        }
    }

    public StepConfig() {
    }
}
