/*
 * Adds a cps object to a session's JSON holding two limits derived from the session's UI trace
 * counters and the mapped compose span list. It only does this for sessions whose UI trace count
 * is above zero.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.cache.model.SessionCacheModel;
import com.instabug.apm.cache.model.UiTraceCounters;
import com.instabug.apm.networking.mapping.sessions.SessionJsonMapper;
import com.instabug.library.map.Mapper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ComposeSpansSessionJsonMapper implements SessionJsonMapper {
    private final Mapper mapper;

    public ComposeSpansSessionJsonMapper(Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public void mapSessionJson(SessionCacheModel model, JSONObject sessionJsonObject) throws JSONException {
        UiTraceCounters uiTraceCounters = model.getUiTraceCounters();
        if (uiTraceCounters == null || uiTraceCounters.getUiTraceCount() <= 0) {
            return;
        }

        JSONObject cpsObject = new JSONObject();

        List composeSpans = model.getComposeSpans();
        // The number of cached spans is passed in to constrain the request limit, with 0 used when
        // the list is null.
        Number requestLimit = uiTraceCounters.getConstrainedRequestLimit(composeSpans != null ? composeSpans.size() : 0);
        // Zero or negative limits are left out of the object rather than written.
        if (requestLimit.intValue() > 0) {
            cpsObject.put("dcsl", requestLimit.intValue());
        }
        Number storeLimit = uiTraceCounters.getConstrainedStoreLimit();
        if (storeLimit.intValue() > 0) {
            cpsObject.put("dcrl", storeLimit.intValue());
        }
        JSONArray spansArray = (JSONArray) mapper.map(composeSpans);
        if (spansArray != null) {
            cpsObject.put("cl", spansArray);
        }

        // Once past the early return, cps is written even if all three inner keys were skipped.
        sessionJsonObject.put("cps", cpsObject);
    }
}
