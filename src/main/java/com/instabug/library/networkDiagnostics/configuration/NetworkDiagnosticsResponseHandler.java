/*
 * Applies the "network_diagnostics_callback" flag from a configuration response, treating a
 * missing or non-boolean value as false, and stores it in the configuration provider.
 */
package com.instabug.library.networkDiagnostics.configuration;

import com.instabug.library.internal.servicelocator.CoreServiceLocator;


import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkDiagnosticsResponseHandler implements NetworkDiagnosticsConfigHandler {
    @Override // com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfigHandler
    public void handle(JSONObject response) {
        Intrinsics.checkNotNullParameter(response, "response");
        boolean isEnabled = response.optBoolean("network_diagnostics_callback", false);
        CoreServiceLocator.getNetworkDiagnosticsConfigurationProvider().setNetworkDiagnosticsEnabled(isEnabled);
        // The manager's onDisabled runs only on a false flag, so a response without the key also
        // triggers it.
        if (!isEnabled) {
            CoreServiceLocator.getNetworkDiagnosticsManager().onDisabled();
        }
    }
}
