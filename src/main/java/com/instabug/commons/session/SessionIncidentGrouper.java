/*
 * Turns a flat list of session incidents into data payloads for each session. Incidents are first
 * grouped by session id, then within each session by incident type, and each type is mapped to a
 * short string key. The incident ids under each key become a JSON array in a JSONObject, which is
 * wrapped as IBGSessionData labelled "cd". All grouping goes through LinkedHashMap, so the output
 * follows first appearance in the input. mergeLinkedSessions then combines such a map with a list
 * of full session ids.
 */
package com.instabug.commons.session;

import com.instabug.commons.models.Incident;
import com.instabug.library.model.v3Session.IBGSessionData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import o.MapBuilders;
import o.CollectionFunctions;
import o.RangeCoercions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public abstract class SessionIncidentGrouper {
    /**
     * Maps each incident type to its key in the JSON object; for example, FatalCrash becomes "f"
     * and BG_ANR becomes "bg_anr". The keys are all distinct, and the default branch throws for
     * any type not listed.
     */
    private static final String incidentTypeToKey(Incident.Type type) {
        switch (type) {
            case ANR:
                return "anr";
            case NonFatalCrash:
                return "nf";
            case FatalCrash:
                return "f";
            case NDKCrash:
                return "ndkc";
            case FatalHang:
                return "fh";
            case Termination:
                return "ats";
            case BG_ANR:
                return "bg_anr";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Keeps each key and its order but replaces every incident list with the incident ids it
     * holds, skipping null ids. A type whose incidents all lack ids therefore ends up with an
     * empty list.
     */
    private static final Map<String, List<String>> toIncidentIdsBySession(Map<String, ? extends List<SessionIncident>> map) {
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapBuilders.InstrumentAction(map.size()));
        for (Map.Entry<String, ? extends List<SessionIncident>> entry : map.entrySet()) {
            String key = entry.getKey();
            Iterable iterable = entry.getValue();
            Collection arrayList = new ArrayList();
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                String incidentId = ((SessionIncident) it.next()).getIncidentId();
                if (incidentId != null) {
                    arrayList.add(incidentId);
                }
            }
            linkedHashMap.put(key, arrayList);
        }
        return linkedHashMap;
    }

    /**
     * Every payload carries the same "cd" label; only the JSON content differs from one session to
     * the next.
     */
    private static final IBGSessionData wrapSessionJson(Map<String, ? extends List<String>> map) throws JSONException {
        JSONObject jsonObject = toJsonObject(map);
        return new IBGSessionData("cd", jsonObject);
    }

    /**
     * For each session id, in first-seen order, builds one IBGSessionData from that session's
     * incidents. For example, incidents (s1, a, ANR), (s2, b, FatalCrash) and (s1, c, ANR) give s1
     * -> {"anr":["a","c"]} and s2 -> {"f":["b"]}.
     */
    public static final Map<String, IBGSessionData> toSessionDataMap(List<SessionIncident> list) throws JSONException {
        Intrinsics.checkNotNullParameter(list, "incidents");
        Map<String, List<SessionIncident>> incidentsBySession = groupBySessionId(list);
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapBuilders.InstrumentAction(incidentsBySession.size()));
        Iterator<Map.Entry<String, List<SessionIncident>>> it = incidentsBySession.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<SessionIncident>> entry = it.next();
            String str = entry.getKey();
            linkedHashMap.put(str, buildSessionData(entry.getValue()));
        }
        return linkedHashMap;
    }

    /**
     * Creates a list the first time a session id appears, and incidents keep their input order
     * within each list. An empty input gives an empty map.
     */
    public static final Map<String, List<SessionIncident>> groupBySessionId(List<SessionIncident> incidents) {
        Intrinsics.checkNotNullParameter(incidents, "incidents");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (SessionIncident sessionIncident : incidents) {
            String sessionId = sessionIncident.getSessionId();
            List arrayList = (List) linkedHashMap.get(sessionId);
            if (arrayList == null) {
                arrayList = new ArrayList();
                linkedHashMap.put(sessionId, arrayList);
            }
            arrayList.add(sessionIncident);
        }
        return linkedHashMap;
    }

    /**
     * Groups by type, keeps only the non-null incident ids, then builds the JSON. An empty list,
     * or one whose incident ids are all null, still yields a "cd" wrapper around an empty JSON
     * object.
     */
    public static final IBGSessionData buildSessionData(List<SessionIncident> list) throws JSONException {
        Intrinsics.checkNotNullParameter(list, "incidents");
        return wrapSessionJson(toIncidentIdsBySession(groupByType(list)));
    }

    // Empty id lists are left out of the JSON object.
    private static final JSONObject toJsonObject(Map<String, ? extends List<String>> map) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        for (Map.Entry<String, ? extends List<String>> entry : map.entrySet()) {
            List incidentIds = entry.getValue();
            // An empty list can only come from a type whose incidents all had null ids, so that
            // type's key is left out entirely rather than mapped to [].
            if (true ^ incidentIds.isEmpty()) {
                jSONObject.put(entry.getKey(), new JSONArray((Collection) incidentIds));
            }
        }
        return jSONObject;
    }

    /**
     * Works in two passes: it first collects incidents for each Incident.Type in first-seen order,
     * then re-keys those groups by their short string keys. Because every type has its own key, no
     * two groups can collide in the second map.
     */
    private static final Map<String, List<SessionIncident>> groupByType(List<SessionIncident> list) {
        LinkedHashMap<Incident.Type, List<SessionIncident>> linkedHashMap = new LinkedHashMap<>();
        for (SessionIncident sessionIncident : list) {
            Incident.Type incidentType = sessionIncident.getIncidentType();
            List arrayList = linkedHashMap.get(incidentType);
            if (arrayList == null) {
                arrayList = new ArrayList();
                linkedHashMap.put(incidentType, arrayList);
            }
            arrayList.add(sessionIncident);
        }
        LinkedHashMap<String, List<SessionIncident>> linkedHashMap2 = new LinkedHashMap<>(MapBuilders.InstrumentAction(linkedHashMap.size()));
        for (Map.Entry<Incident.Type, List<SessionIncident>> entry : linkedHashMap.entrySet()) {
            linkedHashMap2.put(incidentTypeToKey(entry.getKey()), entry.getValue());
        }
        return linkedHashMap2;
    }

    // Every full session without linked data gets an empty "cd" entry, then the linked sessions are added on top.
    public static final Map<String, IBGSessionData> mergeLinkedSessions(Map<String, IBGSessionData> linkedSessions, List<String> fullSessions) {
        Intrinsics.checkNotNullParameter(linkedSessions, "linkedSessions");
        Intrinsics.checkNotNullParameter(fullSessions, "fullSessions");
        Iterable missingSessions = CollectionFunctions.valueOf((Iterable) fullSessions, (Iterable) linkedSessions.keySet());
        LinkedHashMap linkedHashMap = new LinkedHashMap(RangeCoercions.values(MapBuilders.InstrumentAction(CollectionFunctions.valueOf(missingSessions, 10)), 16));
        Iterator it = missingSessions.iterator();
        while (it.hasNext()) {
            // Each missing session gets its own new empty JSONObject, so no two entries share one
            // mutable object.
            linkedHashMap.put(it.next(), new IBGSessionData("cd", new JSONObject()));
        }
        return MapBuilders.valueOf(linkedHashMap, linkedSessions);
    }
}
