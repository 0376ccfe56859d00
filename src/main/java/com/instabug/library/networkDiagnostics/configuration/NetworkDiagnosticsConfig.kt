package com.instabug.library.networkDiagnostics.configuration

/** Whether network diagnostics are on. */
interface NetworkDiagnosticsConfig {
    var networkDiagnosticsEnabled: Boolean
}
