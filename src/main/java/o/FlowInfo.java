/*
 * Holds the ids of a flow and of its client page, fragment and element, plus a margin filter
 * array, and renders them as a colon-joined key or as a JSON object. A new instance starts
 * inactive until setActiveFlow(true) is called.
 */
package o;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlowInfo {
    public boolean activeFlow;
    public String clientElementId;
    public String clientFragmentId;
    public String clientPageId;
    public String flowId;
    public JSONArray marginFilter;

    public FlowInfo(String flowId, String clientPageId, String clientFragmentId, String clientElementId, JSONArray marginFilter) {
        this.activeFlow = false;
        this.flowId = flowId;
        this.clientPageId = clientPageId;
        this.clientFragmentId = clientFragmentId;
        this.clientElementId = clientElementId;
        this.marginFilter = marginFilter;
    }

    /**
     * With ids f1, p1, fr1 and e1 this gives "f1:p1:fr1:e1"; a null id shows up as the text null.
     */
    public String toKey() {
        return this.flowId + ":" + this.clientPageId + ":" + this.clientFragmentId + ":" + this.clientElementId;
    }

    public void setActiveFlow(boolean active) {
        this.activeFlow = active;
    }

    public boolean isActiveFlow() {
        return this.activeFlow;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("flowId", this.flowId);
            json.put("clientPageId", this.clientPageId);
            json.put("clientFragmentId", this.clientFragmentId);
            json.put("clientElementId", this.clientElementId);
            json.put("isActiveFlow", this.activeFlow);
            json.put("marginFilter", this.marginFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
