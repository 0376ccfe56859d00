/*
 * Copies ANR exits recorded by the platform into the ANR cache. It reads exits only when the
 * feature is on and the SDK was enabled last run. It drops non-ANR, invalid and already-migrated
 * entries, then builds incidents and inserts them. Afterwards it always stamps a new migration
 * time, and any thrown error is reported instead of propagated.
 */
package com.instabug.anr.early_anr

import android.content.Context
import com.instabug.anr.cache.AnrCache
import com.instabug.anr.configuration.AnrConfigurationsProvider
import com.instabug.anr.model.AnrIncident
import com.instabug.commons.ExitInfoChecks
import com.instabug.commons.ExitInfoExtractor
import com.instabug.commons.SessionStartInfo
import com.instabug.commons.logging.logDebug
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.models.IncidentMetadata
import com.instabug.crash.prefs.lastMigrationTimePref
import com.instabug.library.core.InstabugCore
import com.instabug.library.model.State
import com.instabug.library.util.TimeUtils
import org.json.JSONException
import java.io.IOException

class EarlyAnrSyncer(
    private val configurationsProvider: AnrConfigurationsProvider,
    private val infoExtractor: ExitInfoExtractor
) : EarlyAnrHandler {

    private fun updateLastMigrationTime() {
        configurationsProvider.lastMigrationTime = TimeUtils.currentTimeMillis()
    }

    /**
     * Extracts the ANR exit info from the Android exit info api, filters out invalid and
     * already migrated entries, builds the ANR models and stores them in the cache,
     * then updates the last migration time.
     */
    override fun syncEarlyAnrs(ctx: Context, migratedAnrsTimestamps: List<Long>) {
        // Catches any exception, including IOException or JSONException from buildAnrModel, and
        // hands it to runOrReportError.
        runCatching {
            val anrExtractor: ExitInfoExtractor? =
                when {
                    // If either check fails, the extractor is null, the pipeline is skipped and
                    // only the migration time is updated.
                    configurationsProvider.isEnabled && InstabugCore.isLastSDKStateEnabled(ctx) -> infoExtractor
                    else -> null
                }

            anrExtractor?.let { extractor: ExitInfoExtractor ->
                logDebug("ANRs-V2 -> getting exit info")
                getExitInfoList(extractor, ctx)
                    ?.apply { logDebug("ANRs-V2 -> filtering exit info list $this") }
                    ?.filter(ExitInfoChecks::isAnrReason)
                    ?.filter(ExitInfoChecks::isValid)
                    ?.filter { migratedAnrsTimestamps.contains(it.timestamp()).not() } //filter previously processed anrs
                    ?.mapNotNull { buildAnrModel(it, ctx) }
                    ?.forEach { AnrCache.insert(it) }
            }

            // Runs even when the gate is closed, so exits from a disabled period fall before the
            // next extractSince start.
            updateLastMigrationTime()
        }.runOrReportError("ANRs-V2 -> something went wrong while capturing early anr", true)
    }

    private fun getExitInfoList(
        extractor: ExitInfoExtractor,
        context: Context
    ) = when {
        // Reads only the five latest exits; otherwise it reads exits since the stored migration
        // time.
        isMigrationTimeCurrent() -> extractor.extractLast(context, 5)
        else -> extractor.extractSince(
            context,
            configurationsProvider.lastMigrationTime
        ).exitInfos()
    }


    @Throws(IOException::class, JSONException::class)
    private fun buildAnrModel(
        sessionStartInfo: SessionStartInfo,
        context: Context
    ): AnrIncident? {
        // Entries with no trace stream yield null and are dropped by mapNotNull.
        val anrLogs = sessionStartInfo.streamProvider() ?: return null
        logDebug("ANRs-V2 -> found Anr $sessionStartInfo and added for sync ")

        val sessionState = State.getNonChangingState(context)

        return AnrIncident.Builder().build(
            context = context,
            anrLogs = anrLogs,
            state = sessionState,
            incidentMetadata = IncidentMetadata.Factory.create()
        )
    }

    private fun isMigrationTimeCurrent() =
        (configurationsProvider.lastMigrationTime == lastMigrationTimePref().second)
            .also { isCurrent ->
                if (isCurrent) {
                    logDebug("ANRs-V2 -> last migration time is ${configurationsProvider.lastMigrationTime}")
                }
            }
}
