package o

/** The variables of the user's variant in each experiment, as JS reads them. */
class ExperimentState(private val experiments: Map<String, Map<String, Any>>) {
    fun getVariables(experiment: String): Map<String, Any> = experiments[experiment] ?: emptyMap()

    fun getVariable(experiment: String, variable: String): Any? = getVariables(experiment)[variable]

    fun getBooleanVariable(experiment: String, variable: String): Boolean =
        ExperimentFlags.getBoolean(experiments, experiment, variable, false)

    /** The user's variant turns the experiment's feature on (its "value"). */
    fun isFeatureEnabled(experiment: String): Boolean = getBooleanVariable(experiment, "value")

    /** 0 when the variable isn't a number. */
    fun getNumberVariable(experiment: String, variable: String): Double =
        (getVariable(experiment, variable) as? Number)?.toDouble() ?: 0.0

    fun getStringVariable(experiment: String, variable: String): String =
        getVariable(experiment, variable)?.toString() ?: ""
}
