package events;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The events plug-in's mappings: the channel it is made with, and an event that JS fired (as a
 * JSON object) as a map whose nested objects are Gson's maps.
 */
public final class EventMappers {
    public static final Mapper INSTANCE = new Mapper();

    private EventMappers() {
    }

    public static final class Mapper {
        private Mapper() {
        }

        public static Object create() {
            return new EventObservable();
        }

        public static HashMap<String, Object> toMap(Gson gson, JSONObject json) {
            return gson.fromJson(json.toString(), new TypeToken<HashMap<String, Object>>() {
            }.getType());
        }
    }
}
