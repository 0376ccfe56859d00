/*
 * Holds a name and a string-keyed map, read here through getLong.
 */
package o;

import java.util.Map;

public class ValueMap {
    private Map<String, Object> data;
    private String name;

    public String getName() {
        return this.name;
    }

    public long getLong(String key) {
        Map<String, Object> map = this.data;
        if (map != null && map.containsKey(key)) {
            // A present key must map to a Long; a null value or another type throws at the
            // unboxing or cast. An absent key and a stored 0 both return 0.
            return ((Long) this.data.get(key)).longValue();
        }
        return 0L;
    }
}
