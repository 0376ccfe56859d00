package o;

import java.util.Map;

/**
 * Reads a variable of the user's variant of an experiment.
 */
public final class ExperimentFlags {
    private ExperimentFlags() {
    }

    /** The default when the user is not in the experiment or the variable is not a boolean. */
    public static boolean getBoolean(Map<String, Map<String, Object>> experiments, String experiment,
                                     String variable, boolean defaultValue) {
        Map<String, Object> variables = experiments == null ? null : experiments.get(experiment);
        Object value = variables == null ? null : variables.get(variable);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
