// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: the session's state: an id made when the session starts, and the flows the SDK's server
// sends (o/InsightsTracker.saveFlowAction saves the next flow), kept by flow id as o.FlowConfig reads them.
package core;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import o.FlowConfig;

import org.json.JSONArray;
import org.json.JSONException;

public class SessionTracker {
    public final String sessionId = UUID.randomUUID().toString();
    public final Map<String, FlowConfig> flowItems = new HashMap<>();

    public void saveFlows(JSONArray flows) throws JSONException {
        for (int i = 0; i < flows.length(); i++) {
            FlowConfig flow = new FlowConfig(flows.getJSONObject(i));
            flowItems.put(flow.flowId, flow);
        }
    }
}
