/*
 * Converts between Map and JSON text using org.json. encode and decode catch any exception and
 * return null instead of throwing. decode walks the JSONObject recursively: nested objects become
 * HashMaps and arrays become ArrayLists, while other values stay as org.json produced them.
 */
package core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonMapper implements MapCodec {
    @Override
    public String encode(Map<String, Object> value) {
        try {
            return new JSONObject(value).toString();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Map<String, Object> decode(String text) {
        try {
            return toMap(new JSONObject(text));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Compares by reference with JSONObject.NULL; for that sentinel it returns an empty map
     * instead of walking it.
     */
    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();
        if (object != JSONObject.NULL) {
            return objectToMap(object);
        }
        return map;
    }

    /**
     * The result is a HashMap, so key order in the JSON text is not kept.
     */
    public static Map<String, Object> objectToMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();

        Iterator<String> keysItr = object.keys();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            Object value = object.get(key);

            if (value instanceof JSONArray) {
                value = arrayToList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = objectToMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * Recurses element by element, so [1,[2],{"a":3}] becomes a list holding 1, a list holding 2,
     * and a map with a=3.
     */
    public static List<Object> arrayToList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = arrayToList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = objectToMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

}
