package common

/**
 * An experiment's variables as a feature reads them (`configService.experimentManager`), from
 * ExperimentManager. A read with [localOnly] leaves the experiment open to the values that a later
 * fetch brings; a plain read keeps the value the app has seen. A variable that is not there reads
 * as false, "", or 0.
 */
class ExperimentReader {
    @JvmOverloads
    fun getBoolean(name: String, key: String, localOnly: Boolean = false): Boolean =
        ExperimentManager.getBoolean(name, key, false, localOnly)

    @JvmOverloads
    fun getString(name: String, key: String, localOnly: Boolean = false): String =
        ExperimentManager.getString(name, key, "", localOnly)

    @JvmOverloads
    fun getDouble(name: String, key: String, localOnly: Boolean = false): Double =
        ExperimentManager.getDouble(name, key, 0.0, localOnly)

    @JvmOverloads
    fun getLong(name: String, key: String, localOnly: Boolean = false): Long =
        ExperimentManager.getLong(name, key, 0L, localOnly)
}
