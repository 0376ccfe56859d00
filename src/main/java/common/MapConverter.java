package common;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the app's maps into the maps that React Native's bridge carries.
 */
public final class MapConverter {
    private MapConverter() {
    }

    /**
     * Nested maps and lists become nested native maps and arrays.
     */
    @SuppressWarnings("unchecked")
    public static WritableMap convert(Map<String, ?> map) {
        return Arguments.makeNativeMap((Map<String, Object>) map);
    }

    /** The map's values as text (the headers of a plug-in's HTTP settings). */
    public static HashMap<String, String> copy(Map<String, ?> map) {
        HashMap<String, String> copy = new HashMap<>();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            copy.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return copy;
    }

    /** The plain map as a map of React's bridge, nested maps and lists too; null for null. */
    @SuppressWarnings("unchecked")
    public static ReadableMap toReadableMap(Map<String, ?> map) {
        if (map == null) {
            return null;
        }
        JavaOnlyMap readable = new JavaOnlyMap();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Map) {
                readable.putMap(entry.getKey(), toReadableMap((Map<String, ?>) value));
            } else if (value instanceof List) {
                List<Object> items = new java.util.ArrayList<>();
                for (Object item : (List<?>) value) {
                    items.add(item instanceof Map ? toReadableMap((Map<String, ?>) item) : item);
                }
                readable.putArray(entry.getKey(), JavaOnlyArray.from(items));
            } else {
                readable.merge(JavaOnlyMap.of(entry.getKey(), value));
            }
        }
        return readable;
    }
}
