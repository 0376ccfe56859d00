package o;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The experiments the user is in: by experiment, the variables of the user's variant. None are
 * fetched yet, so the user is in no experiment.
 */
public class ExperimentService {
    private final Map<String, Map<String, Object>> experiments = new ConcurrentHashMap<>();

    public Map<String, Map<String, Object>> getExperiments() {
        return experiments;
    }

    public ExperimentState getExperimentState() {
        return new ExperimentState(experiments);
    }

    /** The event publisher's name for getExperimentState. */
    public ExperimentState getConfig() {
        return getExperimentState();
    }
}
