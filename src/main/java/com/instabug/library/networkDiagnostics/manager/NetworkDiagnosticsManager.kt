package com.instabug.library.networkDiagnostics.manager

import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsCallback

/** Counts the app's requests per day and reports the days with many failures. */
interface NetworkDiagnosticsManager {
    fun onRequestFailed()

    fun onRequestSucceeded()

    fun loadCachedDiagnostics()

    fun clearCache()

    fun reportDiagnostics(callback: NetworkDiagnosticsCallback)

    /** Diagnostics were turned off by the features response: the stats kept so far are dropped. */
    fun onDisabled() = clearCache()
}
