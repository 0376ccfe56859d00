/*
 * Converts lists of SdkEvent to and from JSON arrays of objects with "key" and "count" fields.
 * Writing keeps every event as given. Reading never returns null, and it drops each entry whose
 * key makes StringFunctions.InstrumentAction return true or whose count is not positive.
 */
package com.instabug.library.diagnostics.sdkEvents.mappers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import o.StringFunctions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.instabug.library.diagnostics.sdkEvents.models.SdkEvent;

public abstract class SdkEventJsonMapper {

    private static final String EVENT_KEY_KEY = "key";
    private static final String EVENT_COUNT_KEY = "count";

    @NonNull
    public static final JSONArray toJsonArray(@NonNull List<SdkEvent> events) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (SdkEvent event : events) {
            jsonArray.put(toJsonObject(event));
        }
        return jsonArray;
    }

    @NonNull
    private static final JSONObject toJsonObject(@NonNull SdkEvent event) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(EVENT_KEY_KEY, event.getKey());
        jsonObject.put(EVENT_COUNT_KEY, event.getCount());

        return jsonObject;
    }

    @NonNull
    public static final List<SdkEvent> fromJsonArray(@Nullable JSONArray array) {
        try {
            List<SdkEvent> res = new ArrayList<>();
            // A null array gives an empty list.
            if (array == null) return res;
            int length = array.length();
            for (int i = 0; i < length; i++) {
                // getJSONObject throws JSONException when an element is not an object. sneakyThrow
                // rethrows it unchecked, so one bad element stops the whole parse.
                SdkEvent sdkEvent = parseEvent(array.getJSONObject(i));
                if (sdkEvent != null) {
                    res.add(sdkEvent);
                }

            }
            return res;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Nullable
    private static final SdkEvent parseEvent(@Nullable JSONObject jsonObject) {
        if (jsonObject == null) return null;
        // Missing fields default to "" and 0. For example, {"key":"a"} gets count 0 and is then
        // dropped by the check below.
        SdkEvent sdkEvent = new SdkEvent(
                jsonObject.optString(EVENT_KEY_KEY, ""),
                jsonObject.optInt(EVENT_COUNT_KEY, 0)
        );
        // An event is kept only when InstrumentAction is false for its key and its count is above
        // zero; for example, count 3 is kept and count 0 is dropped.
        if (!(StringFunctions.InstrumentAction((CharSequence) sdkEvent.getKey()) || sdkEvent.getCount() <= 0)) {
            return sdkEvent;
        }
        return null;
    }

    // Rethrows a checked exception without declaring it in the caller's signature.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Because of erasure the cast does nothing at runtime, so the checked exception passes up
        // unchanged. The return type only lets callers write "throw".
        throw (T) throwable;
    }

}
