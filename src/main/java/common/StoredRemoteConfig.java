/*
 * Answers experiment lookups by reading and parsing the stored JSON again on every call, without
 * caching it. getBoolean goes from the experiment to its payload object and then to the variable.
 * Any missing step or wrong shape returns the caller's default, and isEnabled reads the payload's
 * "value" flag with false as its default.
 */
package common;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The remote config as kept on the device: the experiments of the last fetch, stored as JSON
 * under "drs_experiments" (experiment name to its name and payload).
 */
public class StoredRemoteConfig implements ConfigProvider.RemoteConfig {
    private final UserPreferences store;

    public StoredRemoteConfig(UserPreferences store) {
        this.store = store;
    }

    @Override
    public UserPreferences getStore() {
        return store;
    }

    @Override
    public boolean getBoolean(String experiment, String variable, boolean defaultValue) {
        try {
            String json = store.getString("drs_experiments", null);
            if (json == null) {
                return defaultValue;
            }
            // With {"promo":{"payload":{"value":true}}}, getBoolean("promo","value",false) gives
            // true. For "other" the lookup is null, so the default is returned.
            JsonElement value = JsonParser.parseString(json).getAsJsonObject().get(experiment);
            if (value == null || !value.isJsonObject()) {
                return defaultValue;
            }
            JsonElement payload = value.getAsJsonObject().get("payload");
            if (payload == null || !payload.isJsonObject()) {
                return defaultValue;
            }
            JsonElement variableValue = ((JsonObject) payload).get(variable);
            // A JSON null counts as absent. A string such as "true" is parsed, while an object
            // value throws and ends up in the catch.
            return variableValue == null || variableValue.isJsonNull() ? defaultValue : variableValue.getAsBoolean();
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    @Override
    public boolean isEnabled(String experiment) {
        return getBoolean(experiment, "value", false);
    }
}
