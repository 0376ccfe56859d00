package com.instabug.anr.configuration

import com.instabug.crash.prefs.lastMigrationTimePref
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator

/**
 * The ANR settings, kept in the SDK's preferences. ANRs are caught until the SDK's features say
 * otherwise (a default of this copy).
 */
class AnrSettings : AnrConfigurationsProvider {
    var anrEnabled: Boolean by CoreServiceLocator.corePref("ibg_anr_enabled", true)
    var disabledOnApi30AndAbove: Boolean by CoreServiceLocator.corePref("ibg_anr_disabled_on_api_30", false)
    private var lastMigration: Long by CoreServiceLocator.corePref(lastMigrationTimePref())

    override fun isAnrEnabled(): Boolean = anrEnabled

    override fun isAnrReportingEnabled(): Boolean = anrEnabled

    override fun isEnabled(): Boolean = Instabug.isEnabled() && anrEnabled

    override fun isDisabledOnApi30AndAbove(): Boolean = disabledOnApi30AndAbove

    override fun getLastMigrationTime(): Long = lastMigration

    override fun setLastMigrationTime(time: Long) {
        lastMigration = time
    }
}
