package com.instabug.library.networkDiagnostics.model

/** Told the last day's request counts when too many of them failed. Written from its callers. */
fun interface NetworkDiagnosticsCallback {
    fun onReady(date: String, totalRequestCount: Int, failedRequestCount: Int)
}
