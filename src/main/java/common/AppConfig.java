package common;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The client config that the server handed out, as JSON; a value that it lacks is 0.
 */
public class AppConfig {
    private final JSONObject config;

    public AppConfig(String json) {
        JSONObject parsed;
        try {
            parsed = json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        config = parsed;
    }

    public long getLong(String key) {
        return config.optLong(key, 0L);
    }

    /** A text value; one that it lacks is empty. */
    public String getString(String key) {
        return config.optString(key, "");
    }

    /** A value read as the given type (a list, an object); null when the config lacks it. */
    public <T> T getObject(String key, Class<T> type) {
        Object value = config.opt(key);
        return value == null ? null : new com.google.gson.Gson().fromJson(value.toString(), type);
    }

    /** The config's switches: each key whose value is true or false. */
    public java.util.HashMap<String, Boolean> getSwitches() {
        java.util.HashMap<String, Boolean> switches = new java.util.HashMap<>();
        for (java.util.Iterator<String> keys = config.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = config.opt(key);
            if (value instanceof Boolean) {
                switches.put(key, (Boolean) value);
            }
        }
        return switches;
    }

    public boolean has(String key) {
        return config.has(key);
    }

    public double getDouble(String key) {
        return config.optDouble(key, 0.0);
    }

    public boolean getBoolean(String key) {
        return config.optBoolean(key, false);
    }
}
