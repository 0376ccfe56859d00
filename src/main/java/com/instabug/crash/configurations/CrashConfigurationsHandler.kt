package com.instabug.crash.configurations

import com.instabug.commons.configurations.ConfigurationsHandler

/**
 * The crash settings of the features response. Crash reporting follows the SDK (CrashConfigurations),
 * so the response sets nothing here.
 */
class CrashConfigurationsHandler : ConfigurationsHandler {
    override fun onFeaturesReceived(featuresResponse: String?) {}

    override fun onReset() {}
}
