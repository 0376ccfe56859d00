/*
 * Callback given a string value together with a JSON object named dismissError.
 */
package o;

import org.json.JSONObject;

public interface StringWithJsonCallback {
    void handle(String value, JSONObject dismissError);
}
