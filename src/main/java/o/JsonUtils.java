package o;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import jmjou.jmjou_2;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON helper that the flow and trigger configs (o.FlowConfig, o.TriggerConfig) read their lists with,
 * and that the PhonePe SDK's URL preview (o/UrlPreviewResponse) reads its parameters with.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static List<String> toStringList(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    /** The entry at index, null for a JSON null. */
    public static Object get(JSONArray array, int index) {
        Object value = array.opt(index);
        return value == JSONObject.NULL ? null : value;
    }

    /** The object of type that json describes (the SDK's factory makes none in its stand-in). */
    public static <T> T fromJsonString(String json, jmjou_2 factory, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
