/*
 * Writes the UI trace section of a session's JSON. The traces, converted by the injected
 * UiTraceMapper, go under "uil", and counters from the session's UiTraceCounters go under "dcrl",
 * "dcsl", "wv_dcrl" and "wv_dcsl". All of these sit in one nested object stored as "uis" on the
 * session. That object is created only when there are traces or the counters' total is above zero,
 * and each counter key is written only when its value is non-zero.
 */
package com.instabug.apm.uitrace;

import com.instabug.apm.cache.model.SessionCacheModel;
import com.instabug.apm.cache.model.UiTraceCounters;
import com.instabug.apm.networking.mapping.sessions.SessionJsonMapper;
import com.instabug.apm.networking.mapping.uitrace.UiTraceMapper;

import java.util.List;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class UiTraceSessionMapper implements SessionJsonMapper {
    private final UiTraceMapper uiTraceMapper;

    public UiTraceSessionMapper(UiTraceMapper mapper) {
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.uiTraceMapper = mapper;
    }

    /**
     * Device counts are written before web view counts. Both methods fetch the counters from the
     * model again and write nothing when the model has none.
     */
    private final void writeFrameCounts(JSONObject json, SessionCacheModel model) throws JSONException {
        writeDeviceFrameCounts(json, model);
        writeWebViewFrameCounts(json, model);
    }

    private final void writeDeviceFrameCounts(JSONObject json, SessionCacheModel model) throws JSONException {
        UiTraceCounters counters = model.getUiTraceCounters();
        if (counters != null) {
            Number frozenFrames = counters.getRateLimitedCount();
            // A zero count is turned into null so the key is left out entirely instead of being
            // written as 0.
            if (frozenFrames.intValue() == 0) {
                frozenFrames = null;
            }
            if (frozenFrames != null) {
                json.put("dcrl", frozenFrames.intValue());
            }
            List uiTraces = model.getUiTraces();
            // The storage-limited count is computed from the number of UI traces actually held,
            // with a null list counting as zero. For example, three cached traces pass 3 to the
            // counters.
            Number counts = counters.getStorageLimitedCount(uiTraces != null ? uiTraces.size() : 0);
            Number slowFz = counts.intValue() != 0 ? counts : null;
            if (slowFz != null) {
                json.put("dcsl", slowFz.intValue());
            }
        }
    }

    private final void writeWebViewFrameCounts(JSONObject json, SessionCacheModel model) throws JSONException {
        UiTraceCounters counters = model.getUiTraceCounters();
        if (counters != null) {
            Number frozenFrames = counters.getWebViewRateLimitedCount();
            if (frozenFrames.intValue() == 0) {
                frozenFrames = null;
            }
            if (frozenFrames != null) {
                json.put("wv_dcrl", frozenFrames.intValue());
            }
            // The web view variant uses the session's web view trace count instead of a list size.
            Number counts = counters.getWebViewStorageLimitedCount(model.getWebViewTraceCount());
            Number slowFz = counts.intValue() != 0 ? counts : null;
            if (slowFz != null) {
                json.put("wv_dcsl", slowFz.intValue());
            }
        }
    }

    @Override // com.instabug.apm.networking.mapping.sessions.SessionJsonMapper
    public void mapToJson(SessionCacheModel model, JSONObject sessionJsonObject) throws JSONException {
        JSONArray uiTracesArray;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(sessionJsonObject, "sessionJsonObject");
        List uiTraces = model.getUiTraces();
        if (uiTraces != null) {
            // An empty list is treated like a missing one, so no empty "uil" array is ever
            // emitted.
            if (!(!uiTraces.isEmpty())) {
                uiTraces = null;
            }
            if (uiTraces != null) {
                uiTracesArray = this.uiTraceMapper.toJsonArray(uiTraces);
            } else {
                uiTracesArray = null;
            }
        } else {
            uiTracesArray = null;
        }
        UiTraceCounters counters = model.getUiTraceCounters();
        JSONObject uiTracesObject = null;
        // For example, with no traces but a total count of 4, the object is still created and
        // carries only the counter keys. With a total of zero and no traces, the session JSON is
        // left unchanged.
        if ((counters != null ? counters.getTotalCount() : 0) > 0 || uiTracesArray != null) {
            uiTracesObject = new JSONObject();
        }
        if (uiTracesObject != null) {
            writeFrameCounts(uiTracesObject, model);
            if (uiTracesArray != null) {
                uiTracesObject.put("uil", uiTracesArray);
            }
            // "uis" is put only after the nested object is fully filled in.
            sessionJsonObject.put("uis", uiTracesObject);
        }
    }
}
