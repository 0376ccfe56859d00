/*
 * Grid column, row and spacing counts read from JSON, defaulting to 0, 0, 8 and 8.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class GridConfig {

    public int numCols = 0;
    public int numRows = 0;
    public int hSpacing = 8;
    public int vSpacing = 8;

    /**
     * A missing or non-integer key stops parsing, so later fields keep their defaults.
     */
    public GridConfig(JSONObject json) {
        try {
            numCols = json.getInt("numCols");
            numRows = json.getInt("numRows");
            hSpacing = json.getInt("hSpacing");
            vSpacing = json.getInt("vSpacing");
        } catch (JSONException e) {
        }
    }

    public GridConfig() {
    }
}
