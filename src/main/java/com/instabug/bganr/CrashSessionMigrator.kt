/*
 * Migrates cached crash sessions into background ANR incidents. Each old session directory is
 * paired with the start time parsed from its start-time file. Sessions without a start time have
 * their baseline trace renamed as migrated and are dropped. The rest are validated newest first
 * against exit infos recorded since their start and before the next newer session's start. A
 * session whose ANR exit info yields a trace is turned into an incident, cached, and its trace
 * renamed so it is treated as migrated.
 */
package com.instabug.bganr

import android.content.Context
import com.instabug.anr.cache.AnrCache
import com.instabug.anr.model.AnrIncident
import com.instabug.commons.ExitInfoChecks
import com.instabug.commons.ExitInfoExtractor
import com.instabug.commons.SessionStartInfo
import com.instabug.commons.caching.CrashesCacheDir
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.caching.getOldSpanDir
import com.instabug.commons.logging.getOrReportError
import com.instabug.commons.logging.logVerbose
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.models.IncidentMetadata
import com.instabug.commons.snapshot.StateSnapshotCaptor
import com.instabug.commons.snapshot.rename
import com.instabug.commons.utils.modifyWithHubData
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.model.State
import java.io.File
import java.io.ObjectInputStream
import kotlin.Pair

/**
 * Holds no mutable state of its own; all progress is recorded by renaming trace files inside each
 * session directory.
 */
internal class CrashSessionMigrator(
    private val crashesCacheDir: SessionCacheDirectory,
    private val exitInfoExtractor: ExitInfoExtractor,
    private val reproScreenshotsDir: SpansCacheDirectory,
    private val configurationsProvider: BgAnrFeatureToggle
) : AnrMigrator {

    override fun migrate(ctx: Context): MigrationResult {
        val sessionsToMigrate = crashesCacheDir.getOldSessionsDirectories()

        return runCatching {
            // Starts at Long.MAX_VALUE so the newest session may claim any exit info. The sort
            // collects every element first, but the later stages run one element at a time, so
            // each older session sees the start time of the session validated just before it.
            // Example: with sessions started at 500 and 300, the second one only considers infos
            // with timestamps below 500.
            var knownStartTime = Long.MAX_VALUE
            val migratedSessionIds = mutableListOf<Long>()

            val incidents = sessionsToMigrate
                .asSequence()
                .map(::toDirAndStartTime)
                .onEach(::markAsMigratedIfNoStartTime)
                .filter { (_, sessionStartTime) -> sessionStartTime != null }
                // Prioritize newer sessions when scanning for incidents
                .sortedWith { o1, o2 -> compareValues(o2.second, o1.second) }
                .onEach { (sessionDir, _) ->
                    logVerbose("ANRs-V2 -> Processing session ${sessionDir.name}")
                }
                .map { validateSession(ctx, it, knownStartTime) }
                .onEach { knownStartTime = it.startTime }
                .onEach { it.infoTimeStamp?.let(migratedSessionIds::add) }
                .filterIsInstance<MigrationSessionState.Migratable>()
                .mapNotNull { migratable -> createAnrIncident(ctx, migratable) }
                .toList()

            // All old session names are reported, including those dropped for lacking a start
            // time; on any failure the same names come back with no incidents and no timestamps.
            MigrationResult(incidents, sessionsToMigrate.map { it.name }, migratedSessionIds)
        }.getOrReportError(
            MigrationResult(emptyList(), sessionsToMigrate.map { it.name }, emptyList()),
            "Failed to migrate Background ANRs",
            false
        )
    }

    /**
     * Marks a session as migrated if it doesn't have a start time.
     */
    private fun markAsMigratedIfNoStartTime(
        sessionDirWithTime: Pair<File, Long?>,
    ) {
        // Only sessions whose start time is null are touched; errors are reported rather than
        // thrown, so one bad directory doesn't stop the sequence.
        runCatching {
            val (sessionDir, sessionStartTime) = sessionDirWithTime

            if (sessionStartTime != null) {
                return
            }

            BgAnrCacheDirectory.findBaselineFile(sessionDir)
                ?.rename("trace-mig.txt")

            logVerbose("ANRs-V2 -> Session ${sessionDir.name} marked as migrated (no start time available)")
        }.runOrReportError("ANRs-V2 -> Couldn't mark timeless session as migrated")
    }

    /**
     * Expects a non-null start time, which the filter in migrate guarantees; requireNotNull would
     * otherwise throw.
     */
    private fun validateSession(
        context: Context,
        sessionDirWithTime: Pair<File, Long?>,
        knownUpperBound: Long
    ): MigrationSessionState {
        val (sessionDir, sessionStartTime) = sessionDirWithTime

        // Without a baseline file the session is Invalid and carries no info timestamp.
        val baselineFile = runCatching { BgAnrCacheDirectory.findBaselineFile(sessionDir) }
            .getOrReportError(null, "ANRs-V2 -> Error while searching for baseline file")
            ?: return MigrationSessionState.Invalid(requireNotNull(sessionStartTime), null)

        // Declared outside runCatching so the fallback Invalid state still carries any timestamp
        // set before a failure.
        var infoTimestamp: Long? = null
        return runCatching {
            val reasonableInfos = exitInfoExtractor.extractSince(
                context,
                requireNotNull(sessionStartTime)
            ).exitInfos()

            logVerbose("ANRs-V2 -> Reasonable Info for session ${sessionDir.name} $reasonableInfos")

            // Latest exit info recorded before the known upper bound
            val prominentInfo = reasonableInfos.findLast { it.timestamp() < knownUpperBound }

            logVerbose("ANRs-V2 -> Prominent info for session ${sessionDir.name} $prominentInfo")

            // The trace is copied over the baseline file only when the reason is an ANR, and the
            // info is kept only if that copy reports success.
            val validInfo = prominentInfo
                ?.takeIf(ExitInfoChecks::isAnrReason)
                ?.takeIf { copyToOutputFileIfValidTrace(baselineFile, it) }
            infoTimestamp = validInfo?.timestamp()

            if (validInfo != null) {
                logVerbose("ANRs-V2 -> An incident detected for session ${sessionDir.name}")
                // Renaming to the validated name is what lets createAnrIncident find this trace
                // later.
                baselineFile.rename("trace-vld.txt")

                // Create a validated session with the exit info timestamp as the info timestamp
                return@runCatching buildIncidentCandidate(
                    sessionDirWithTime,
                    validInfo,
                    infoTimestamp
                )
            }

            logVerbose("ANRs-V2 -> No incidents detected for session ${sessionDir.name}")

            // No ANR incident found for the session
            baselineFile.rename("trace-mig.txt")
            // Both a non-ANR reason and a failed trace copy end here, with infoTimestamp still
            // null.
            MigrationSessionState.Invalid(sessionStartTime, infoTimestamp)
        }.runOrReportError(
            "ANRs-V2 -> Couldn't validate session"
        ).onFailure {
            // If an error occurs while validating the session trace,
            // mark the baseline file as migrated.
            baselineFile.rename("trace-mig.txt")
        }.getOrDefault(MigrationSessionState.Invalid(requireNotNull(sessionStartTime), infoTimestamp))
    }

    /**
     * isBackground is the negation of the exit info's foreground flag, and createAnrIncident
     * treats it as a fatal ANR.
     */
    private fun buildIncidentCandidate(
        sessionDirWithTime: Pair<File, Long?>,
        exitInfo: SessionStartInfo,
        extractedTimestamp: Long?
    ): MigrationSessionState.Migratable {
        val sessionDir = sessionDirWithTime.first
        val sessionStartTime = requireNotNull(sessionDirWithTime.second)

        return MigrationSessionState.Migratable(
            sessionDir,
            sessionStartTime,
            !exitInfo.isForeground(),
            extractedTimestamp
        )
    }

    /**
     * Returns whatever readTrace reports; the output file is overwritten, not appended.
     */
    private fun copyToOutputFileIfValidTrace(
        outputFile: File,
        sessionStartInfo: SessionStartInfo
    ): Boolean = sessionStartInfo.readTrace { traceInput ->
        outputFile.outputStream().use { traceInput.copyTo(it) }
    }

    private fun createAnrIncident(
        context: Context,
        migratable: MigrationSessionState.Migratable
    ): AnrIncident? {
        val sessionDir = migratable.directory
        val isFatalAnr = migratable.isBackground

        // A missing validated trace yields no incident without changing any file.
        val detectedTraceFile = runCatching { BgAnrCacheDirectory.findValidatedTraceFile(sessionDir) }
            .getOrReportError(null, "ANRs-V2 -> Error while searching for validated trace file")
            ?: return null

        // Skip if reporting this type of ANR isn't enabled
        if (!(isFatalAnr.isEnabledAndAllowed() || isFatalAnr.isNonFatalAndAllowed()))
            // Background ANRs need isEnabled and foreground ones need isAnrEnabled. Example: a
            // foreground ANR with isAnrEnabled true passes even if isEnabled is false.
            return null

        return runCatching {
            val serializedState = sessionDir.readSerializedState()
            serializedState.modifyWithHubData()
            // Without a state snapshot there is no old span directory to attach.
            val oldSpanDir = if (serializedState != null) {
                reproScreenshotsDir.getOldSpanDir(serializedState)
            } else {
                null
            }

            // Create ANR incident (v2) from the extracted session
            AnrIncident.Builder().build(
                context,
                detectedTraceFile.inputStream(),
                serializedState,
                IncidentMetadata.Factory.create(),
                sessionDir.name,
                oldSpanDir,
                isFatalAnr
            )?.apply {
                // When build returns null, this block is skipped and the trace keeps its validated
                // name.
                setType(1)

                // Rename the trace file to mark this incident was migrated
                detectedTraceFile.rename("trace-mig.txt")
                setVersion("v2")
                // The incident is cached here as a side effect, and also returned in the migration
                // result.
                AnrCache.insert(this)
                logVerbose("ANRs-V2 -> Session ${sessionDir.name} migrated")
            }
        }.onFailure {
            // A failure while building still renames the trace as migrated.
            detectedTraceFile.rename("trace-mig.txt")
        }.getOrReportError(null, "ANRs-V2 -> Error while creating Anr incident.")
    }

    /**
     * Applies only when the receiver is true, the background case.
     */
    private fun Boolean.isEnabledAndAllowed(): Boolean =
        this && configurationsProvider.isEnabled()

    /**
     * Applies only when the receiver is false, the foreground case.
     */
    private fun Boolean.isNonFatalAndAllowed(): Boolean =
        !this && configurationsProvider.isAnrEnabled()

    /**
     * Loads a serialized [State] from the session's snapshot file.
     */
    private fun File.readSerializedState(): State? {
        // A session without any snapshot file yields a null state rather than an error.
        val file = findSnapshotFile(this) ?: return null

        return runCatching {
            // as? gives null when the stored object is not a State.
            ObjectInputStream(file.inputStream()).use { stream ->
                stream.readObject() as? State
            }
        }.getOrReportError(null, "Error while reading serialized file.")
    }

    private fun findSnapshotFile(sessionDir: File): File? {
        // Prefers the current snapshot file and falls back to the older one only when the first
        // doesn't exist.
        return StateSnapshotCaptor.getSnapshotFile(sessionDir).takeIf { it.exists() }
            ?: StateSnapshotCaptor.getOldSnapshotFile(sessionDir).takeIf { it.exists() }
    }

    /**
     * Pairs the session directory with the start time taken from the name of its start time file
     */
    private fun toDirAndStartTime(sessionDir: File): Pair<File, Long?> = runCatching {
        // Example: a start-time file named 12345-sst gives 12345; a non-numeric prefix or a
        // missing file gives null.
        val startTime = CrashesCacheDir.findStartTimeFile(sessionDir)
            ?.name
            ?.removeSuffix("-sst")
            ?.toLongOrNull()

        sessionDir to startTime
    }.getOrReportError(
        sessionDir to null,
        "ANRs-V2 -> Couldn't extract session start time"
    )
}
