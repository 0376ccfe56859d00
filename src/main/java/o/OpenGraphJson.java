/*
 * Converts Open Graph share actions and objects into org.json values. toJsonValue is the single
 * dispatch point: it passes scalars through, maps null to JSONObject.NULL, and recurses through
 * toJson for nested objects and toJsonArray for lists. Photos go to a caller-supplied
 * PhotoConverter, and a value that cannot be converted, or whose conversion throws, becomes plain
 * null.
 */
package o;

import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphObject;
import com.facebook.share.model.SharePhoto;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OpenGraphJson {
    public static final OpenGraphJson INSTANCE = new OpenGraphJson();

    private OpenGraphJson() {
    }

    /**
     * Returns null rather than an empty object when the action is null.
     */
    public static final JSONObject toJson(ShareOpenGraphAction action, OpenGraphJson.PhotoConverter photoConverter) throws JSONException {
        JSONObject result = (JSONObject) null;
        if (action != null) {
            result = new JSONObject();
            for (String key : action.InstrumentAction()) {
                Object value = action.values(key);
                value = toJsonValue(value, photoConverter);
                // org.json's put removes the key for a plain null, so values that convert to null
                // are dropped, while null inputs are kept as JSONObject.NULL.
                result.put(key, value);
            }
        }

        return result;
    }

    private static final JSONObject toJson(ShareOpenGraphObject object, OpenGraphJson.PhotoConverter photoConverter) throws JSONException {
        JSONObject json = new JSONObject();
        for (String key : object.InstrumentAction()) {
            Object value = object.values(key);
            json.put(key, toJsonValue(value, photoConverter));
        }

        return json;
    }

    private static final JSONArray toJsonArray(List<?> list, OpenGraphJson.PhotoConverter photoConverter) throws JSONException {
        JSONArray array = new JSONArray();

        for (Object item : list) {
            array.put(toJsonValue(item, photoConverter));
        }
        return array;
    }

    public static final Object toJsonValue(Object value, OpenGraphJson.PhotoConverter photoConverter) throws JSONException {
        Object fallback = null;
        if (value == null) {
            return JSONObject.NULL;
        } else if (!(value instanceof String) && !(value instanceof Boolean) && !(value instanceof Double) && !(value instanceof Float) && !(value instanceof Integer) && !(value instanceof Long)) {
            if (value instanceof SharePhoto) {
                // Exceptions thrown while converting are turned into null, so one bad element does
                // not abort the enclosing conversion.
                try {
                    // Without a converter a photo becomes null and is therefore omitted from the
                    // enclosing object.
                    return photoConverter != null ? photoConverter.convert((SharePhoto) value) : null;
                } catch (Exception e) {
                    return fallback;
                }
            } else if (value instanceof ShareOpenGraphObject) {
                try {
                    return toJson(((ShareOpenGraphObject) value), photoConverter);
                } catch (Exception e) {
                    return fallback;
                }
            } else if (value instanceof List) {
                try {
                    return toJsonArray((List<?>) value, photoConverter);
                } catch (Exception e) {
                    return fallback;
                }
            } else {
                return fallback;
            }
        } else {
            return value;
        }
    }

    public interface PhotoConverter {
        JSONObject convert(SharePhoto photo);
    }
}
