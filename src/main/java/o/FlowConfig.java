/*
 * Extends trigger parsing for configs of type FLOW. It adds a flow id, a flow type, a client
 * element id, an optional fragment id and journey id, a send-only-true flag and a raw margin
 * filter array.
 */
package o;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlowConfig extends TriggerConfig {

    public String clientFragmentId = "";
    public JSONArray marginFilter;
    public String flowType;
    public String clientElementId;
    public String journeyId;
    public Boolean shouldSendOnlyTrue = false;

    public FlowConfig(JSONObject config) {
        super(config);

        try {
            // type is set first, so it is FLOW even if a later read throws.
            this.type = "FLOW";
            // triggerEvents, flowId, flowType, clientElementId and userFilters are required here.
            // A missing one is printed and leaves every field read after it at its default or at
            // the value the superclass set.
            triggerEvents = JsonUtils.toStringList(config.getJSONArray("triggerEvents"));
            flowId = config.getString("flowId");
            flowType = config.getString("flowType");
            clientElementId = config.getString("clientElementId");

            if(config.has("clientFragmentId")){
                this.clientFragmentId = config.getString("clientFragmentId");
            }

            if(config.has("journeyId")){
                this.journeyId = config.getString("journeyId");
            }

            if(config.has("shouldSendOnlyTrue")){
                this.shouldSendOnlyTrue = config.getBoolean("shouldSendOnlyTrue");
            }

            userFilters = FilterConfig.parseList(config.getJSONArray("userFilters"));

            if(config.has("marginFilter")){
                marginFilter = config.getJSONArray("marginFilter");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
