/*
 * Callback that receives a map of string parameters through accept.
 */
package o;

import java.util.HashMap;

public interface StringParamsCallback {
    void accept(HashMap<String, String> params);
}
