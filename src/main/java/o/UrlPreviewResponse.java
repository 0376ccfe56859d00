/*
 * Parses a JSON string into a url and a list of parameter objects. Each non-null element of the
 * params array is serialized back to a string and converted to fffzd by JsonUtils.fromJsonString
 * with the given lookup. Malformed JSON throws JSONException from the org.json constructor.
 */
package o;

import java.util.ArrayList;

import jmjou.jmjou_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rmqfk.fffzd;

public final class UrlPreviewResponse {
    public String url;
    public ArrayList params;

    public static UrlPreviewResponse parse(jmjou_2 lookup, String json) throws JSONException {
        JSONObject jSONObject = new JSONObject(json);
        UrlPreviewResponse result = new UrlPreviewResponse();
        ArrayList<fffzd> paramsList = new ArrayList<fffzd>();
        // A key that is missing or holds JSON null gives a null url, not an exception.
        result.url = !jSONObject.isNull("url") ? jSONObject.getString("url") : null;
        JSONObject object;
        // With a missing or null params key, the loop is skipped and params ends up as an empty
        // list, not null.
        JSONArray array = !jSONObject.isNull("params") ? jSONObject.getJSONArray("params") : null;
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); ++i) {
                object = (JSONObject) JsonUtils.get(array, i);
                // Elements that JsonUtils.get returns as null are skipped, so the list can be
                // shorter than the array.
                if (object != null) {
                    paramsList.add((fffzd) JsonUtils.fromJsonString(object.toString(), lookup, fffzd.class));
                }
            }
        }
        result.params = paramsList;
        return result;
    }
}
