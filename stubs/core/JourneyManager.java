// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/EventTracker: the journeys of the init reply ("journeys": each with its journeyId, triggerEvents,
// userFilters, userAttributes), by id and by the events that enter them; a journey once started is entered no more
// by its events (its next flows come from the server: EventTracker, o/InsightsTracker.saveFlowAction).
package core;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import o.TriggerConfig;

import org.json.JSONArray;
import org.json.JSONObject;

public class JourneyManager {
    public final Map<String, TriggerConfig> journeysById = new ConcurrentHashMap<>();
    public final Map<String, Set<String>> journeyIdsByEvent = new ConcurrentHashMap<>();

    public void loadJourneys(JSONArray journeys) {
        for (int i = 0; i < journeys.length(); i++) {
            JSONObject json = journeys.optJSONObject(i);
            if (json == null || json.optString("journeyId").isEmpty()) {
                continue;
            }
            TriggerConfig journey = new TriggerConfig(json);
            journey.type = "JOURNEY";
            journey.flowId = json.optString("journeyId");
            journeysById.put(journey.flowId, journey);
            for (String event : journey.triggerEvents) {
                journeyIdsByEvent.computeIfAbsent(event, key -> ConcurrentHashMap.newKeySet()).add(journey.flowId);
            }
        }
    }

    public void startJourney(String journeyId) {
        for (Set<String> ids : journeyIdsByEvent.values()) {
            ids.remove(journeyId);
        }
    }
}
