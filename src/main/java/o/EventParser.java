package o;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/** Reads a study's trigger events: the array's strings, in order (as o.JsonUtils reads them). */
public final class EventParser {
    private EventParser() {
    }

    public static List<String> parse(JSONArray events) throws JSONException {
        return JsonUtils.toStringList(events);
    }
}
