/*
 * Builds a CrashMetadata from either a crash record or an ANR incident. Both public methods parse
 * the record's stored JSON, take its top-level "error" object and read string fields from it with
 * optString helpers. They then share getTypeLabel for the type text and parseUserAttributes for
 * the attributes map. JSON parse failures, from the record JSON or the user attributes, are
 * rethrown unchecked through sneakyThrow instead of being declared.
 */
package com.instabug.commons.metadata;

import com.instabug.anr.model.AnrIncident;
import com.instabug.commons.models.Incident;
import com.instabug.crash.models.CrashMetadata;
import com.instabug.crash.models.CrashRecord;
import com.instabug.library.model.State;
import com.instabug.library.util.extenstions.JsonExtKt;

import java.util.LinkedHashMap;
import java.util.Map;

import o.CollectionFactory;
import runtime.StringExtensions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts crash and ANR records to the {@link CrashMetadata} passed to OnCrashSentCallback.
 *
 * Crash record to CrashMetadata field mapping:
 *   id              : the crash id
 *   name            : "name" of the top-level "error" object
 *   type            : "Non-Fatal", "Crash" or the type's name
 *   details         : "message" of the top-level "error" object
 *   userAttributes  : the state's user attributes parsed to a Map
 */
public final class CrashMetadataFactory implements CrashMetadataProvider {

    @Override
    public CrashMetadata toCrashMetadata(CrashRecord crash) {
        try {
            final String crashId = String.valueOf(crash.getId());
            final String crashState = crash.getCrashJson();
            // A null crash JSON skips parsing and leaves error, name and details null. Malformed
            // JSON throws JSONException here, which is caught below.
            final JSONObject error = crashState != null ? extractError(new JSONObject(crashState)) : null;
            final String name = error != null ? extractName(error) : null;
            final String details = error != null ? extractMessage(error) : null;

            // optString yields an empty string for a missing key, so name is null only when there
            // was no JSON or no "error" object. The metadata then gets "" for the name, while
            // details may stay null.
            final String governedName = name == null ? "" : name;
            return new CrashMetadata(
                    crashId,
                    governedName,
                    getTypeLabel(crash.getType()),
                    details,
                    parseUserAttributes(crash.getState())
            );
        } catch (JSONException e) {
            // sneakyThrow itself throws, so this throw is never reached; it only tells the
            // compiler the method ends here.
            throw sneakyThrow(e);
        }
    }

    @Override
    public CrashMetadata toCrashMetadata(AnrIncident anr) {
        try {
            final String anrState = anr.getAnrJson();
            final JSONObject error = anrState != null ? extractError(new JSONObject(anrState)) : null;
            final String exceptionValue = error != null ? extractException(error) : null;
            // A missing or blank "exception" falls back to the fixed ANR text. For example,
            // {"error":{}} gives "" from optString, which is blank, so the default message is
            // used.
            final String details = (exceptionValue == null || StringExtensions.isBlank(exceptionValue))
                    ? "Application Not Responding for at least 5000 ms."
                    : exceptionValue;

            // ANR metadata uses the temporary server token as its id and always carries the fixed
            // name "ANRError".
            return new CrashMetadata(
                    anr.getTemporaryServerToken(),
                    "ANRError",
                    getTypeLabel(anr.getType()),
                    details,
                    parseUserAttributes(anr.getState())
            );
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    private static JSONObject extractError(JSONObject state) {
        return state.optJSONObject("error");
    }

    private static String extractMessage(JSONObject error) {
        return error.optString("message");
    }

    private static String extractException(JSONObject error) {
        return error.optString("exception");
    }

    private static String extractName(JSONObject error) {
        return error.optString("name");
    }

    private static String getTypeLabel(Incident.Type type) {
        switch (type) {
            case FatalCrash:
                return "Crash";
            case NonFatalCrash:
                return "Non-Fatal";
            default:
                // Any type other than the two crash kinds, such as an ANR type, is labelled with
                // its enum constant name.
                return type.name();
        }
    }

    /**
     * Returns null when there is no state, no attributes string or no converted map. Otherwise it
     * returns key to String.valueOf(value) in the converted map's order, with null values removed.
     * Malformed attribute JSON throws JSONException to the caller.
     */
    private static Map parseUserAttributes(State state) throws JSONException {
        if (state == null) {
            return null;
        }

        String userAttributes = state.getUserAttributes();
        if (userAttributes == null) {
            return null;
        }
        Map<String, Object> attributes = JsonExtKt.toMap(new JSONObject(userAttributes));
        if (attributes == null) {
            return null;
        }
        // Drop null values, then turn the remaining values into strings
        Map<String, Object> nonNullAttributes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : attributes.entrySet()) {
            if (entry.getValue() != null) {
                nonNullAttributes.put(entry.getKey(), entry.getValue());
            }
        }
        Map<String, String> stringAttributes =
                new LinkedHashMap<>(CollectionFactory.mapCapacity(nonNullAttributes.size()));
        for (Map.Entry<String, Object> entry : nonNullAttributes.entrySet()) {
            stringAttributes.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return stringAttributes;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception object propagates
        // unchanged.
        throw (T) thrown;
    }

}
