/*
 * Turns the wrapper's two day stats into one JSON string for the cache, and back again, with the
 * active stats under "active" and the report stats under "report", each holding date, total and
 * failed.
 */
package com.instabug.library.networkDiagnostics.model

import org.json.JSONObject

/** The network diagnostics as the string the cache stores. */
object NetworkDiagnosticsSerializer {
    @JvmStatic
    fun serialize(wrapper: NetworkDiagnosticsWrapper): String =
        JSONObject()
            .put("active", toJson(wrapper.activeStats))
            .put("report", toJson(wrapper.reportStats))
            .toString()

    /** Null for a string that doesn't hold both stats. */
    @JvmStatic
    fun deserialize(serialized: String): NetworkDiagnosticsWrapper? = runCatching {
        // A malformed string, a missing key or a value of the wrong type throws here, and
        // runCatching turns that into null.
        val json = JSONObject(serialized)
        NetworkDiagnosticsWrapper(fromJson(json.getJSONObject("active")), fromJson(json.getJSONObject("report")))
    }.getOrNull()

    /**
     * These keys must match those fromJson reads, or cached stats stop loading.
     */
    private fun toJson(stats: NetworkDiagnosticsStats): JSONObject =
        JSONObject().put("date", stats.date).put("total", stats.totalCount).put("failed", stats.failedCount)

    private fun fromJson(json: JSONObject): NetworkDiagnosticsStats =
        NetworkDiagnosticsStats(json.getString("date"), json.getInt("total"), json.getInt("failed"))
}
