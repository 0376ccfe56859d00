package common;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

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
}
