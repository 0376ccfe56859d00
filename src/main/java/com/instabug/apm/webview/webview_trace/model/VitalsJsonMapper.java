/*
 * Turns a map of named web view vitals into a compact JSON string for storage. toJson filters the
 * map against WebViewVitalsKeys.getKeys() and returns null for a null map or one left empty by the
 * filter. Otherwise it writes up to three fields: lcp_mus and fid_mus as whole numbers and cls as
 * a decimal. Both getInstance and Companion.create return a new mapper.
 */
package com.instabug.apm.webview.webview_trace.model;

import com.instabug.library.map.Mapper;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import o.ArrayHelpers;

import org.json.JSONObject;

public final class VitalsJsonMapper implements Mapper<Map<String, Double>, String> {
    public static final Companion Companion = new Companion(null);

    public static final Mapper<Map<String, Double>, String> getInstance() {
        return Companion.create();
    }

    /**
     * An absent key is skipped rather than written as null. org.json rejects a NaN or infinite
     * double with a JSONException, which sneakyThrow passes on unchecked.
     */
    private final void putDouble(JSONObject json, String key, Map<String, Double> map) {
        try {
            Double d = map.get(key);
            if (d != null) {
                json.put(key, d.doubleValue());
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private final void putLong(JSONObject json, String key, Map<String, Double> map) {
        try {
            Double d = map.get(key);
            if (d != null) {
                // The cast truncates toward zero, so 1234.9 is written as 1234.
                json.put(key, (long) d.doubleValue());
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Keeps only the known vitals keys; returns null when none of them is present.
    public String toJson(Map<String, Double> map) {
        String jsonObject;
        if (map == null) {
            jsonObject = null;
        } else {
            Map linkedHashMap = new LinkedHashMap();
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                if (ArrayHelpers.Instrument(WebViewVitalsKeys.getKeys(), entry.getKey())) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            // This is the same as testing isEmpty(): a filtered map with no entries becomes null,
            // so the method returns null rather than an empty object.
            if (!(true ^ linkedHashMap.isEmpty())) {
                linkedHashMap = null;
            }
            if (linkedHashMap == null) {
                jsonObject = null;
            } else {
                JSONObject jSONObject = new JSONObject();
                // Only these three keys are written. A key that passes the filter but is none of
                // them is left out, so the result can be "{}".
                putLong(jSONObject, "lcp_mus", linkedHashMap);
                putDouble(jSONObject, "cls", linkedHashMap);
                putLong(jSONObject, "fid_mus", linkedHashMap);
                jsonObject = jSONObject.toString();
            }
        }
        return jsonObject;
    }

    @Override
    public String map(Map<String, Double> map) {
        return toJson(map);
    }

    // Rethrows the given throwable unchanged, including checked JSON exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Mapper<Map<String, Double>, String> create() {
            return new VitalsJsonMapper();
        }
    }
}
