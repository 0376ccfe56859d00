package com.instabug.library.networkDiagnostics.model

/** Told the last day's request counts when too many of them failed. */
fun interface NetworkDiagnosticsCallback {
    fun onReady(date: String, totalRequestCount: Int, failedRequestCount: Int)
}
