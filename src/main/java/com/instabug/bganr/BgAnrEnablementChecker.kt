package com.instabug.bganr

import com.instabug.anr.configuration.AnrConfigurationsProvider
import com.instabug.commons.preferences.PreferenceEntryFactory
import com.instabug.crash.configurations.CrashConfigurations
import com.instabug.library.Instabug

/**
 * Decides whether background ANR capture runs. Availability is persisted, and the other conditions
 * come from the SDK and the crash and ANR configs.
 */
internal class BgAnrEnablementChecker(
    private val crashesConfigurationsProvider: CrashConfigurations,
    private val anrConfigurationsProvider: AnrConfigurationsProvider,
) : BgAnrFeatureToggle {

    private val availableProperty =
        PreferenceEntryFactory.create(BgAnrAvailability.getAvailabilityPair())

    @set:JvmName("storeAvailable") private var available: Boolean by availableProperty

    override fun setAvailable(isEnabled: Boolean) {
        available = isEnabled
    }

    override fun isAvailable(): Boolean {
        return available
    }

    /**
     * Returns true only if all of the following conditions are true:
     *
     * - SDK must be enabled
     * - Crashes feature must be enabled
     * - Anr feature must be enabled
     * - Bg Anrs feature must be available
     */
    override fun isEnabled(): Boolean {
        // The checks short-circuit in order, so the config providers are not queried while the SDK
        // is disabled.
        return Instabug.isEnabled() &&
            crashesConfigurationsProvider.isCrashReportingEnabled() &&
            anrConfigurationsProvider.isAnrReportingEnabled() &&
            isAvailable()
    }

    /**
     * This uses the ANR provider's isAnrEnabled, not isAnrReportingEnabled. It ignores the SDK,
     * crash and availability checks.
     */
    override fun isAnrEnabled(): Boolean {
        return anrConfigurationsProvider.isAnrEnabled()
    }
}
