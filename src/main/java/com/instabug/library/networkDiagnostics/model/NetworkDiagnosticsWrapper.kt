package com.instabug.library.networkDiagnostics.model

/** The stats being counted today and the last day's stats still to report. */
data class NetworkDiagnosticsWrapper(val activeStats: NetworkDiagnosticsStats, val reportStats: NetworkDiagnosticsStats)
