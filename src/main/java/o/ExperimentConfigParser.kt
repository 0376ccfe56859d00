/*
 * Finds an experiments file that sits beside a JS bundle and turns its JSON into a map from
 * experiment key to one merged config object. For each entry, the "default" and "android" objects
 * are combined with JsonMerger.merge. Both public methods catch every exception, report it as a
 * failure event through trackEvent, and fall back to null or to the map built so far.
 */
package o

import app.AnalyticsEvent as TrackingEvent
import app.TaskRunner
import app.execute
import com.app.dream11.integration.EventTracker
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.io.File
import java.lang.reflect.Type
import common.AnalyticsProvider as TrackerProvider

object ExperimentConfigParser {

    @JvmStatic
    private fun trackEvent(event: TrackingEvent) {
        // The tracker call runs inside a task given to TaskRunner.execute rather than inline on
        // the caller's thread.
        TaskRunner.execute {
            TrackerProvider.getInstance().getTracker().trackEvent(event, EventTracker.IN_HOUSE)
        }
    }

    @JvmStatic
    fun findExperimentJson(jsBundlePath: String): String? {
        try {
            // Every occurrence of the bundle name is swapped, so "/x/index.android.bundle" becomes
            // "/x/experiments.json". A path without that name stays unchanged, and then the
            // existence check is made on the input path itself.
            val jsonPath = jsBundlePath.replace("index.android.bundle", "experiments.json")
            val jsonFile = File(jsonPath)
            return if (jsonFile.exists()) jsonPath else null
        } catch (e: Exception) {
            trackEvent(
                FailureEvent(
                    FailureTypeValue("EXPERIMENT_JSON_PATH_RESOLUTION_FAILED"),
                    FailureStacktraceValue(e.message ?: "FAILURE_UNKNOWN_REASON")
                )
            )
        }
        // Reached only when the path handling threw; a missing file returns null from inside the
        // try instead.
        return null
    }

    @JvmStatic
    fun parseExperiments(jsonString: String): HashMap<String, JsonObject> {
        val experiments: HashMap<String, JsonObject> = HashMap()
        try {
            // The anonymous TypeToken subclass keeps the generic map type at runtime, so Gson
            // builds JsonObject values rather than plain maps.
            val type: Type = object : TypeToken<HashMap<String?, JsonObject?>?>() {}.type
            val fileContents: HashMap<String, JsonObject> = Gson()
                .fromJson<HashMap<String, JsonObject>>(jsonString, type)
            for ((key, value) in fileContents) {

                var androidConfig: JsonObject = JsonObject()
                var defaultConfig: JsonObject = JsonObject()
                var hasValues = false

                if (value.has("default")) {
                    // The cast throws if "default" is not a JSON object, and that ends the whole
                    // loop, so later keys are never processed.
                    defaultConfig = value["default"] as JsonObject
                    hasValues = true
                }
                if (value.has("android")) {
                    androidConfig = value["android"] as JsonObject
                    hasValues = true
                }
                // An entry with neither block is dropped. One with a single block is merged with
                // an empty object on the other side.
                if (hasValues) {
                    experiments[key] = JsonMerger.merge(defaultConfig, androidConfig)
                }
            }
        } catch (e: Exception) {
            trackEvent(
                FailureEvent(
                    FailureTypeValue("EXPERIMENT_JSON_PARSING_FAILED"),
                    FailureStacktraceValue(e.message ?: "FAILURE_UNKNOWN_REASON")
                )
            )
        }
        // Never null: this is empty when parsing failed at once, or holds only the entries added
        // before a failure.
        return experiments
    }
}
