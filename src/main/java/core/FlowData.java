package core;

import org.json.JSONObject;

/**
 * One step of a flow that shows as a floating dialog (so.plotline.insights.FlowViews.FlowDialog):
 * the step's id, whether it is on, and its layout.
 */
public class FlowData {
    public String id = "";
    public boolean enabled = true;
    public LayoutConfig layout = new LayoutConfig();

    public FlowData(JSONObject step) {
        this.id = step.optString("stepId");
        this.enabled = step.optBoolean("enabled", true);
        JSONObject layout = step.optJSONObject("layout");
        if (layout != null) {
            this.layout = new LayoutConfig(layout);
        }
    }
}
