/*
 * Converts a list of cached WebView trace models into a JSON array with short keys, one object per
 * model. map delegates to toJsonArray, which builds each object through toJson. It returns null
 * for a null or empty list, and also when anything is thrown, after reporting the error as a
 * non-fatal.
 */
package com.instabug.apm.webview.webview_trace;

import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.map.Mapper;

import java.util.List;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewTracesSerializer implements Mapper<List<WebViewCacheModel>, JSONArray> {

    /**
     * Vitals are added under "vtl" only when the stored string is non-null and not blank. The
     * string is parsed with JSONObject, so malformed text throws JSONException, which toJsonArray
     * catches, and the whole array is lost.
     */
    private JSONObject toJson(WebViewCacheModel model) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("u", model.getUrl());
        json.put("st", model.getStartTimestampMicro());
        json.put("dmus", model.getDurationMicro());
        json.put("fsc", model.isFullScreen());

        String vitals = model.getVitalsJson();
        if (vitals != null && (StringsKt.isBlank(vitals) ^ true)) {
            json.put("vtl", new JSONObject(vitals));
        }
        return json;
    }

    /**
     * Builds the WebViewTraces JSON array. Returns {@code null} for an
     * empty or missing list. Any error while serializing is reported via
     * {@link IBGDiagnostics} and {@code null} is returned.
     */
    public JSONArray toJsonArray(List<WebViewCacheModel> list) {
        try {
            JSONArray result = null;
            if (list != null && !list.isEmpty()) {
                JSONArray json = new JSONArray();
                if (list != null) {
                    for (WebViewCacheModel model : list) {
                        // A null entry becomes a JSON null slot, so the array keeps the same
                        // length and order as the input list.
                        json.put(model != null ? toJson(model) : null);
                    }
                }
                result = json;
            }

            return result;
        } catch (Throwable th) {
            IBGDiagnostics.reportNonFatal(th, "Error occurred while syncing WebViewTraces");
            return null;
        }
    }

    @Override
    public JSONArray map(List<WebViewCacheModel> input) {
        return toJsonArray(input);
    }
}
