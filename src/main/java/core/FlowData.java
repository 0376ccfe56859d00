package core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o.ViewUtils;

import org.json.JSONObject;

/**
 * One step of a flow that shows as a floating dialog (so.plotline.insights.FlowViews.FlowDialog):
 * the step's id, whether it is on, and its layout; as a widget's step (so.plotline.insights.PlotlineWidget),
 * the element it shows in and the user properties ({{user.name}}) that its layout names, with their values.
 */
public class FlowData {
    public String id = "";
    public boolean enabled = true;
    public LayoutConfig layout = new LayoutConfig();
    public String clientElementId;
    public List<String> properties;
    public Map<String, String> propertyValues = new HashMap<>();

    public FlowData(JSONObject step) {
        this.id = step.optString("stepId");
        this.enabled = step.optBoolean("enabled", true);
        this.clientElementId = step.optString("clientElementId", null);
        this.properties = ViewUtils.extractUserPlaceholders(step.toString());
        JSONObject layout = step.optJSONObject("layout");
        if (layout != null) {
            this.layout = new LayoutConfig(layout);
        }
    }
}
