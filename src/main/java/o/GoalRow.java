/*
 * Converts a parameter map to a string body and back again.
 */
package o;

import java.util.Map;

public interface GoalRow {
    String serialize(Map<String, Object> params);

    Map<String, Object> deserialize(String body);
}
