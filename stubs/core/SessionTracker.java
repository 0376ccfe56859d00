// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: the session's state: an id made when the session starts, and the flows the SDK's server
// sends (the init reply's, and the next flow that o/InsightsTracker.saveFlowAction saves), kept by flow id as
// o.FlowConfig reads them and by the events that trigger them. The steps of a flow that the server answered
// (core/EventTracker) wait for an event that triggers the flow, which shows them (core.InAppManager.showStep); a
// journey's flow shows once, then its journey's next flow takes its place.
package core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import o.FlowConfig;

import org.json.JSONArray;
import org.json.JSONException;

public class SessionTracker {
    public final String sessionId = UUID.randomUUID().toString();
    public final Map<String, FlowConfig> flowsById = new ConcurrentHashMap<>();
    public final Map<String, Set<String>> flowIdsByEvent = new ConcurrentHashMap<>();
    /** The steps the server gave for a flow, until they show, and the journeys of the flows in one. */
    public final Map<String, JSONArray> fetchedSteps = new ConcurrentHashMap<>();
    public final Map<String, String> journeyIds = new ConcurrentHashMap<>();
    public final Set<String> journeyFlows = ConcurrentHashMap.newKeySet();

    public void saveFlows(JSONArray flows) throws JSONException {
        for (int i = 0; i < flows.length(); i++) {
            FlowConfig flow = new FlowConfig(flows.getJSONObject(i));
            flowsById.put(flow.flowId, flow);
            for (String event : flow.triggerEvents) {
                flowIdsByEvent.computeIfAbsent(event, key -> ConcurrentHashMap.newKeySet()).add(flow.flowId);
            }
        }
    }

    public void markAsJourneyFlow(String flowId) {
        journeyFlows.add(flowId);
    }

    public void addFlow(String flowId, String journeyId, JSONArray flowSteps) {
        fetchedSteps.put(flowId, flowSteps);
        if (journeyId != null) {
            journeyIds.put(flowId, journeyId);
        }
    }

    /** Shows, on the main thread, the fetched steps of each flow that one of the events triggers. */
    public void trigger(Context context, Set<String> eventNames) {
        for (String event : eventNames) {
            for (String flowId : flowIdsByEvent.getOrDefault(event, Set.of())) {
                JSONArray steps = fetchedSteps.remove(flowId);
                if (steps == null) {
                    continue;
                }
                if (journeyFlows.remove(flowId)) {
                    flowsById.remove(flowId);
                    flowIdsByEvent.values().forEach(ids -> ids.remove(flowId));
                }
                String journeyId = journeyIds.get(flowId);
                new Handler(Looper.getMainLooper()).post(() -> InAppManager.showStep(flowId, journeyId, steps, 0, context));
            }
        }
    }
}
