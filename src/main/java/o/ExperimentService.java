package o;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The experiments the user is in: by experiment, the variables of the user's variant, as the last
 * fetch gave them (common.ExperimentManager hands each fetch on); before one, the user is in none.
 */
public abstract class ExperimentService {
    private final Map<String, Map<String, Object>> experiments = new ConcurrentHashMap<>();

    /** Starts the experiments' fetching (app.DefaultExperimentService and its test-build kind). */
    public abstract void start();

    /** The experiments the user is in, by name. */
    public io.reactivex.Observable<String> getExperimentKeys() {
        return io.reactivex.Observable.fromIterable(new java.util.ArrayList<>(experiments.keySet()));
    }

    public Map<String, Map<String, Object>> getExperiments() {
        return experiments;
    }

    /** The experiments of a fetch: each experiment's payload becomes its variables. */
    public void update(Map<String, common.ExperimentValue> fetched) {
        Map<String, Map<String, Object>> variables = new java.util.HashMap<>();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        java.lang.reflect.Type type = new com.google.gson.reflect.TypeToken<Map<String, Object>>() {
        }.getType();
        for (Map.Entry<String, common.ExperimentValue> experiment : fetched.entrySet()) {
            if (experiment.getValue().getPayload() != null) {
                variables.put(experiment.getKey(), gson.fromJson(experiment.getValue().getPayload(), type));
            }
        }
        experiments.putAll(variables);
        experiments.keySet().retainAll(variables.keySet());
    }

    public ExperimentState getExperimentState() {
        return new ExperimentState(experiments);
    }

    /** The event publisher's name for getExperimentState. */
    public ExperimentState getConfig() {
        return getExperimentState();
    }
}
