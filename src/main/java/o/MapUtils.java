/*
 * Null-tolerant helpers for string-keyed maps: merging two maps and reading a value as a string.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public final class MapUtils {
    public static Map<String, Object> merge(Map<String, Object> map, Map<String, Object> map2) {
        if (map == null && map2 == null) {
            return null;
        }
        HashMap hashMap = new HashMap();
        if (map != null) {
            hashMap.putAll(map);
        }
        if (map2 != null) {
            // Applied second, so on a shared key the value from map2 replaces the one from map.
            hashMap.putAll(map2);
        }
        return hashMap;
    }

    public static String getString(Map<String, Object> map, String str) {
        Object obj;
        if (map == null || map.isEmpty() || !map.containsKey(str) || (obj = map.get(str)) == null) {
            return null;
        }
        // Non-string values come back through toString; an Integer 5 becomes "5".
        return obj.toString();
    }
}
