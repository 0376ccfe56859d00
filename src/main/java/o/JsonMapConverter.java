/*
 * Converts between JSON text and nested Java maps and lists. fromJson parses a string through
 * toMap and toList into HashMaps and ArrayLists. toJsonString builds JSON back through
 * toJsonObject and toJsonArray, recursing into nested Maps and Iterables. JSON null maps to Java
 * null and back. Parse or build errors go to ErrorReporter and produce a null result instead of an
 * exception.
 */
package o;

import android.text.Editable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonMapConverter {
    /**
     * Null input gives null. Text that is malformed, or whose top level is not a JSON object, is
     * reported and gives null. Example: {"a":[1,null]} becomes a map holding a -> [1, null].
     */
    public static Map<String, Object> fromJson(String jsonString) {
        if (jsonString == null) {
            return null;
        }
        try {
            return toMap(new JSONObject(jsonString));
        } catch (JSONException e) {
            ErrorReporter.reportError();
            return null;
        }
    }

    private static JSONArray toJsonArray(Iterable<?> iterable) throws JSONException {
        if (iterable == null) {
            return null;
        }
        JSONArray jSONArray = new JSONArray();
        Iterator<?> it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Nested maps and iterables are converted recursively. A null element becomes
            // JSONObject.NULL, so the array keeps its length and positions. Any other value is put
            // as it is.
            if (next instanceof Map) {
                next = toJsonObject(cast(next));
            } else if (next instanceof Iterable) {
                next = toJsonArray((Iterable) next);
            } else if (next == null) {
                next = JSONObject.NULL;
            }
            jSONArray.put(next);
        }
        return jSONArray;
    }

    public static <T> Map<String, T> toMap(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        HashMap hashMap = new HashMap();
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            Object opt = jSONObject.opt(next);
            // JSONObject.NULL becomes Java null, and the key stays in the map with a null value.
            if (opt == null || opt == JSONObject.NULL) {
                opt = null;
            } else if (opt instanceof JSONObject) {
                opt = toMap((JSONObject) opt);
            } else if (opt instanceof JSONArray) {
                opt = toList((JSONArray) opt);
            } else if (JSONObject.NULL.equals(opt)) {
                opt = null;
            }
            hashMap.put(next, cast(opt));
        }
        return hashMap;
    }

    private static <T> List<T> toList(JSONArray jSONArray) {
        if (jSONArray == null) {
            return null;
        }
        // Sized to the array length. Each element keeps its index, JSONObject.NULL turns into
        // null, and nested objects and arrays recurse.
        ArrayList arrayList = new ArrayList(jSONArray.length());
        for (int i = 0; i < jSONArray.length(); i++) {
            Object opt = jSONArray.opt(i);
            if (opt == null) {
                opt = null;
            } else {
                if (opt == JSONObject.NULL) {
                    opt = null;
                }
                if (opt instanceof JSONObject) {
                    opt = toMap((JSONObject) opt);
                } else if (opt instanceof JSONArray) {
                    opt = toList((JSONArray) opt);
                } else if (JSONObject.NULL.equals(opt)) {
                    opt = null;
                }
            }
            arrayList.add(opt);
        }
        return cast(arrayList);
    }

    private static JSONObject toJsonObject(Map<String, ?> map) throws JSONException {
        if (map == null) {
            return null;
        }
        JSONObject jSONObject = new JSONObject();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Map) {
                value = toJsonObject(cast(value));
            } else if (value instanceof Iterable) {
                value = toJsonArray((Iterable) value);
            } else if (value instanceof Editable) {
                value = value.toString();
            } else if (value == null) {
                value = JSONObject.NULL;
            }
            jSONObject.put(key, value);
        }
        return jSONObject;
    }

    public static String toJsonString(Map<String, ?> map) {
        if (map == null) {
            return null;
        }
        try {
            // A null map gives null. A JSONException raised while building is reported and also
            // gives null.
            return toJsonObject(map).toString();
        } catch (JSONException e) {
            ErrorReporter.reportError();
            return null;
        }
    }

    // Unchecked cast helper
    public static <T> T cast(Object obj) {
        // No type check happens here, so a wrong T only fails later, where the caller first uses
        // the result as that type.
        return (T) obj;
    }
}
