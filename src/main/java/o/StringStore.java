/*
 * A string-to-string store contract with lookup, insertion and entry iteration.
 */
package o;

import java.util.Map;
import java.util.Set;

public interface StringStore {
    Set<Map.Entry<String, String>> entrySet();


    String get(String key);


    void put(String key, String value);
}
