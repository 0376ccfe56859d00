/*
 * Drives background-ANR monitoring through the SDK plugin lifecycle, and only on Android 11 (R) or
 * later; below that every callback returns early. Apart from init, all work is posted as ordered
 * IO tasks under the one key "bg-anr-op". Those tasks read and write the shared enabled flag.
 * start and feature events recompute enabled from the two feature flags, and only a change of
 * state triggers setup or teardown. Setup reports sessions, starts the snapshot captor, writes a
 * baseline file and migrates legacy data into session links. Teardown links the running session
 * with no incident, stops capture and deletes the cache directory.
 */
package com.instabug.bganr

import android.content.Context
import com.instabug.anr.di.AnrLocator
import com.instabug.anr.model.AnrIncident
import com.instabug.commons.PluginDelegate
import com.instabug.commons.logging.logVerbose
import com.instabug.commons.logging.logWarning
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.models.Incident
import com.instabug.commons.snapshot.StateSnapshotCaptor
import com.instabug.commons.utils.AndroidVersionUtils
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.sessionV3.sync.allFilter
import com.instabug.library.sessionV3.sync.noneFilter
import com.instabug.library.util.threading.PoolProvider
import java.io.File

internal class BackgroundAnrPlugin : PluginDelegate {
    /**
     * Cached result of isAnyEnabled; starts true and changes only in start and
     * onFeatureStateChange, while wake and startMonitoring act only when it is true.
     */
    private var enabled: Boolean = true

    override fun init(context: Context) {
        if (!AndroidVersionUtils.isAtLeastR()) {
            logWarning("Instabug Background ANR is disabled because It's supported starting from Android 11.")
            return
        }
        // Watchers are added before any feature state is known; start detaches them if neither
        // flag turns out to be enabled.
        addWatchers()
    }

    override fun start(context: Context) {
        if (!AndroidVersionUtils.isAtLeastR()) return
        PoolProvider.postOrderedIOTask("bg-anr-op") {
            enabled = isAnyEnabled()
            logVerbose("ANRs-V2 -> Initial state = $enabled")
            if (!enabled) detachWatchers()
            val locator = BgAnrLocator
            if (!locator.anrFeature.isAvailable()) {
                logWarning("Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.")
            }
            // Migration here is gated by isAnrEnabled alone, whereas enabled also counts
            // isEnabled.
            if (locator.anrFeature.isAnrEnabled()) {
                locator.getApplicationContext()?.let(::migrateLegacy)
            }
        }
    }

    override fun handleSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        if (!AndroidVersionUtils.isAtLeastR()) return
        // FeaturesFetched stores the new response before re-evaluating, so onFeatureStateChange
        // sees the updated flags; Features re-evaluates with the configuration already held.
        if (sdkCoreEvent is IBGSdkCoreEvent.FeaturesFetched) {
            logVerbose("ANRs-V2 -> received features fetched")
            PoolProvider.postOrderedIOTask("bg-anr-op") {
                BgAnrLocator.commonsConfigurations.onFeaturesReceived(sdkCoreEvent.response)
                onFeatureStateChange()
            }
        } else if (sdkCoreEvent is IBGSdkCoreEvent.Features) {
            logVerbose("ANRs-V2 -> received features")
            PoolProvider.postOrderedIOTask("bg-anr-op") {
                onFeatureStateChange()
            }
        } else if (sdkCoreEvent is IBGSdkCoreEvent.NetworkActivated) {
            logVerbose("ANRs-V2 -> received network activated")
            PoolProvider.postOrderedIOTask("bg-anr-op") {
                startMonitoring()
            }
        }
    }

    override fun wake() {
        if (!AndroidVersionUtils.isAtLeastR()) return
        logVerbose("ANRs-V2 -> Plugin is waking..")
        PoolProvider.postOrderedIOTask("bg-anr-op") {
            // While disabled, wake does nothing; pending sessions are linked before capture
            // restarts and migration runs.
            if (enabled) {
                reportSessions()
                startSnapshotCaptor()
                createBaseline()
                BgAnrLocator.getApplicationContext()?.let(::migrateLegacy)
            }
        }
    }

    override fun sleep() {
        if (!AndroidVersionUtils.isAtLeastR()) return
        PoolProvider.postOrderedIOTask("bg-anr-op") {
            // Runs whether or not the plugin is enabled.
            stopSnapshotCaptor()
            applyConsent()
        }
    }

    override fun stop() {
    }

    private fun onFeatureStateChange() {
        // Acts only on a transition, e.g. enabled is false and isEnabled becomes true, which takes
        // the enable path; if enabled is true and either flag is still on, it returns.
        if (isAnyEnabled() == enabled) return
        if (isAnyEnabled()) {
            enabled = true
            logVerbose("ANRs-V2 -> enabled")
            reportSessions()
            startSnapshotCaptor()
            createBaseline()
            BgAnrLocator.getApplicationContext()?.let(::migrateLegacy)
            addWatchers()
        } else {
            enabled = false
            logVerbose("ANRs-V2 -> disabled")
            // The running session is linked with no incident before the cache directory is
            // deleted.
            reportIncidents()
            stopSnapshotCaptor()
            BgAnrLocator.fileCacheDirectory.deleteFileDir()
            detachWatchers()
            if (!BgAnrLocator.anrFeature.isAvailable()) {
                logWarning("Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.")
            }
        }
    }

    private fun addWatchers() {
        val locator = BgAnrLocator
        // The same argument 3 is passed to addWatcher, removeWatcher and consentOnCleansing, so
        // detachWatchers and applyConsent mirror this list of three targets.
        locator.getCrashesCacheDirectory().addWatcher(3)
        locator.reproScreenshotsCacheDirectory.addWatcher(3)
        locator.hubDataWatcher.addWatcher(3)
    }

    private fun detachWatchers() {
        val locator = BgAnrLocator
        locator.getCrashesCacheDirectory().removeWatcher(3)
        locator.reproScreenshotsCacheDirectory.removeWatcher(3)
        locator.hubDataWatcher.removeWatcher(3)
    }

    private fun applyConsent() {
        val locator = BgAnrLocator
        locator.getCrashesCacheDirectory().consentOnCleansing(3)
        locator.reproScreenshotsCacheDirectory.consentOnCleansing(3)
        locator.hubDataWatcher.consentOnCleansing(3)
    }

    private fun startSnapshotCaptor() {
        BgAnrLocator.getCaptorsRegistry().start(
            3,
            StateSnapshotCaptor.Factory()
        )
    }

    private fun startMonitoring() {
        if (!enabled) return
        BgAnrLocator.anrNetworkJob.start()
    }

    private fun stopSnapshotCaptor() {
        BgAnrLocator.getCaptorsRegistry().stop(
            3,
            1
        )
    }

    private fun reportIncidents() {
        val session = InstabugCore.getRunningSession()
        // With a running session, that session is linked with a null incident for both BG_ANR and
        // ANR, regardless of the feature flags; with no session nothing is linked.
        if (session != null) {
            BgAnrLocator.getSessionLinker().link(session.id, null, Incident.Type.BG_ANR)
        }
        if (session != null) {
            BgAnrLocator.getSessionLinker().link(session.id, null, Incident.Type.ANR)
        }
    }

    private fun reportSessions() {
        val session = InstabugCore.getRunningSession()
        // Each type gets a pending link only when its own flag holds, with BG_ANR gated by
        // isEnabled and ANR by isAnrEnabled; if only isEnabled is true, only BG_ANR is linked.
        if (session != null && BgAnrLocator.anrFeature.isEnabled()) {
            BgAnrLocator.getSessionLinker().linkPending(session.id, Incident.Type.BG_ANR)
        }
        if (session != null && BgAnrLocator.anrFeature.isAnrEnabled()) {
            BgAnrLocator.getSessionLinker().linkPending(session.id, Incident.Type.ANR)
        }
    }

    private fun createBaseline() {
        // currentSessionDirectory may be null, and then no baseline file is written.
        val sessionDir = BgAnrLocator.getCrashesCacheDirectory().currentSessionDirectory
        logVerbose("ANRs-V2 -> Current session id: ${sessionDir?.name}")
        sessionDir?.let(::writeBaseline)
    }

    private fun isAnyEnabled(): Boolean {
        val locator = BgAnrLocator
        return locator.anrFeature.isEnabled() || locator.anrFeature.isAnrEnabled()
    }

    private fun reportMigratedIncidents(result: MigrationResult) {
        result.incidents.forEach(::reportIncident)
        // Example: incidents exist only in session A and migratedSessions is {A, B}, so
        // reportIncident links A and B gets null links for both types.
        val incidentSessionIds = result.incidents.map { it.sessionId }.toSet()
        // Migrated sessions without any incident are linked with no incident for both types.
        (result.migratedSessions - incidentSessionIds).forEach { sessionId ->
            with(BgAnrLocator) {
                getSessionLinker().link(sessionId, null, Incident.Type.BG_ANR)
                getSessionLinker().link(sessionId, null, Incident.Type.ANR)
            }
        }
    }

    private fun reportIncident(anr: AnrIncident) {
        val locator = BgAnrLocator
        // The incident's uuid is always linked under its own type.
        locator.getSessionLinker().link(anr.sessionId, anr.metadata.uuid, anr.type)
        val bgEnabled = locator.anrFeature.isAnrEnabled()
        val fgEnabled = locator.anrFeature.isEnabled()
        // The opposite type also gets a null link when a BG_ANR arrives with isAnrEnabled true or
        // an ANR arrives with isEnabled true; e.g. a BG_ANR in that case yields uuid for BG_ANR
        // and null for ANR.
        if (anr.type == Incident.Type.BG_ANR && bgEnabled
            || anr.type == Incident.Type.ANR && fgEnabled
        ) {
            val opposite = if (anr.type == Incident.Type.BG_ANR) Incident.Type.ANR
            else Incident.Type.BG_ANR
            locator.getSessionLinker().link(anr.sessionId, null, opposite)
        }
    }

    private fun notifySessionReadiness(result: MigrationResult) {
        // Any migrated incident selects noneFilter, and an empty incident list selects allFilter.
        InstabugCore.notifyV3SessionDataReadiness(
            if (result.incidents.isNotEmpty()) noneFilter else allFilter
        )
    }

    private fun migrateLegacy(context: Context): MigrationResult {
        // Consent is applied and links are reported before readiness is announced; early ANRs are
        // then synced using the migrated timestamps, and the network job starts last, only if
        // enabled.
        val result = BgAnrLocator.createAnrDataProvider().migrate(context)
        logVerbose("ANRs-V2 -> migration result $result")
        applyConsent()
        reportMigratedIncidents(result)
        notifySessionReadiness(result)
        AnrLocator.createEarlyAnrHandler().syncEarlyAnrs(
            context,
            result.migratedTimeStamps
        )
        startMonitoring()
        return result
    }

    private fun writeBaseline(file: File) {
        // runCatching keeps a failed baseline write from propagating out of the IO task; the
        // failure is reported with this message instead.
        runCatching {
            logVerbose("ANRs-V2 -> Creating baseline file for session ${file.name}")
            BgAnrCacheDirectory.createBaselineFile(file)
        }.runOrReportError("ANRs-V2 -> Couldn't create baseline file for current session.")
    }
}
