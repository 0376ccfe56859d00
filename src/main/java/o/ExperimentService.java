package o;

import com.app.dream11.dream11.DreamApplication;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * The experiments the user is in: by experiment, the variables of the user's variant, as the last
 * fetch kept them (common.ExperimentManager keeps each experiment's name and payload under
 * "drs_experiments"). Before a fetch the user is in no experiment.
 */
public class ExperimentService {
    private static final Type VARIABLES = new TypeToken<Map<String, Object>>() {
    }.getType();

    public Map<String, Map<String, Object>> getExperiments() {
        Map<String, Map<String, Object>> experiments = new HashMap<>();
        String kept = DreamApplication.getInstance().getUserPrefs().getString("drs_experiments", null);
        if (kept == null) {
            return experiments;
        }
        try {
            for (Map.Entry<String, JsonElement> experiment : JsonParser.parseString(kept).getAsJsonObject().entrySet()) {
                JsonElement payload = experiment.getValue().isJsonObject()
                        ? experiment.getValue().getAsJsonObject().get("payload") : null;
                if (payload != null && payload.isJsonObject()) {
                    experiments.put(experiment.getKey(), new Gson().fromJson(payload, VARIABLES));
                }
            }
        } catch (RuntimeException e) {
            // What can't be read counts as no experiment.
        }
        return experiments;
    }

    public ExperimentState getExperimentState() {
        return new ExperimentState(getExperiments());
    }

    /** The event publisher's name for getExperimentState. */
    public ExperimentState getConfig() {
        return getExperimentState();
    }
}
