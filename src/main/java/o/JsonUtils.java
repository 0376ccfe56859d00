package o;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

/** The JSON helper that the flow and trigger configs (o.FlowConfig, o.TriggerConfig) read their lists with. */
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
}
