package o

import app.AnalyticsEvent
import com.google.gson.JsonObject

/** What failed while the experiments' file was read (ExperimentConfigParser). */
class FailureTypeValue(val value: String)

/** The failure's message. */
class FailureStacktraceValue(val value: String)

/** A failure of the experiments' file, tracked in-house with its type and message. */
class FailureEvent(
    private val type: FailureTypeValue,
    private val stacktrace: FailureStacktraceValue
) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = mapOf(
        "eventName" to "ExperimentsFailure",
        "failureType" to type.value,
        "failureStacktrace" to stacktrace.value
    )
}

/** Joins an experiment's platform block onto its default block. */
object JsonMerger {
    /**
     * A copy of [base] with each member of [override] put over it; where both hold an object the
     * two are joined the same way, member by member.
     */
    @JvmStatic
    fun merge(base: JsonObject, override: JsonObject): JsonObject {
        val merged = base.deepCopy()
        for ((key, value) in override.entrySet()) {
            val current = merged.get(key)
            merged.add(key, if (current is JsonObject && value is JsonObject) merge(current, value) else value.deepCopy())
        }
        return merged
    }
}
