package com.instabug.library.networkDiagnostics.configuration

import com.instabug.library.internal.servicelocator.CoreServiceLocator

/**
 * The preference key differs from the property name; renaming the key would stop previously stored
 * values from being read.
 */
internal class NetworkDiagnosticsConfigImpl : NetworkDiagnosticsConfig {

    // Stored in the core preferences, enabled by default
    override var networkDiagnosticsEnabled: Boolean by CoreServiceLocator.corePref("network_diagnostics_callback", true)
}
