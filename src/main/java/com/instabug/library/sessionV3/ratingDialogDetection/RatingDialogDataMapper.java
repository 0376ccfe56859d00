/*
 * Serializes RatingDialogData to a JSON string with keys "etmus", "dmus" and, only when present,
 * "kdmus". map is the untyped Mapper entry point and casts its input, so any other type throws
 * ClassCastException.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import com.instabug.library.map.Mapper;

import org.json.JSONException;
import org.json.JSONObject;

public final class RatingDialogDataMapper implements Mapper {

    public String mapToJson(RatingDialogData from) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("etmus", from.getEndTimeStampMicros());
            obj.put("dmus", from.getDialogDurationMicros());
            Long keyboardDuration = from.getKeyboardDurationMicros();
            if (keyboardDuration != null) {
                obj.put("kdmus", keyboardDuration.longValue());
            }
            return obj.toString();
        } catch (JSONException exception) {
            // JSONException is checked; sneakyThrow rethrows it unwrapped without declaring it, so
            // callers receive the original exception type.
            throw sneakyThrow(exception);
        }
    }

    @Override
    public Object map(Object from) {
        return mapToJson((RatingDialogData) from);
    }

    // Rethrows the checked exception unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the actual throwable is thrown; the RuntimeException
        // return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
