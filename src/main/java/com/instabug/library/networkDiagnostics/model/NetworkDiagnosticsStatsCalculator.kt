package com.instabug.library.networkDiagnostics.model

/** Sums of the network diagnostics. */
object NetworkDiagnosticsStatsCalculator {
    /** Every request of the day: successes are counted in totalCount, failures in failedCount. */
    @JvmStatic
    fun getTotalRequestCount(stats: NetworkDiagnosticsStats): Int = stats.totalCount + stats.failedCount
}
