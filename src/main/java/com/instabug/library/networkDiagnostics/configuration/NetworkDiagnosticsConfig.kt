package com.instabug.library.networkDiagnostics.configuration

/** Whether network diagnostics are on. Written from its implementation and the diagnostics manager. */
interface NetworkDiagnosticsConfig {
    var networkDiagnosticsEnabled: Boolean
}
