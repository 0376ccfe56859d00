/*
 * Keeps per-session replay monitoring counters in an SRAnalytics object and saves a copy of it to
 * the data store after each update. initialize creates the object and shutdown drops it. Between
 * those calls, log, track, logError and logConfigurations change it through mutate. Outside that
 * window mutate does nothing and no snapshot is stored. Event codes must pass bit masks before any
 * counter changes.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.sessionreplay.model.SRLog as SessionLog
import com.instabug.library.util.extenstions.LoggingExt as LogExtensions

class SessionLogController(private val dataStore: DataStore) : SessionLogger {

    /**
     * Null before initialize and after shutdown. Every mutation and snapshot is skipped while it
     * is null.
     */
    private var analytics: SRAnalytics? = null

    private object DropCountIncrement {
        fun incrementDrops(m: SRAnalytics) {
            m.sessionStorageViolationDrops++
        }
    }

    private object StartCountIncrement {
        fun incrementStartCount(m: SRAnalytics) {
            m.screenshotsCount++
        }
    }

    private object SecondaryCountIncrement {
        fun incrementSecondaryCount(m: SRAnalytics) {
            m.screenshotsStorageViolationDrops++
        }
    }

    // Returns the outermost MonitoringException found in the cause chain, or the throwable itself if it is one
    private fun findSessionReplayException(throwable: Throwable): MonitoringException? {
        // Each MonitoringException found overwrites current, so the loop ends on the deepest one
        // in the chain. If the chain has none, the cast falls back to the throwable itself, or
        // null.
        var current: Throwable = throwable
        var cause = throwable.cause

        while (cause != null) {
            if (cause is MonitoringException) {
                current = cause
            }
            cause = cause.cause
        }

        return current as? MonitoringException
    }

    /**
     * Initialize the logging controller with a new session ID.
     * This creates [analytics] model for the session.
     */
    override fun initialize(sessionId: String) {
        LogExtensions.log("[Monitoring] Initializing logging controller", "IBG-SR")
        analytics = SRAnalytics(sessionId)
    }

    /**
     * Shutdown and cleanup the logging controller.
     */
    override fun shutdown() {
        LogExtensions.log("[Monitoring] Shutting down logging controller", "IBG-SR")
        analytics = null
    }

    // --- Public API ---

    override fun log(log: SessionLog, eventCode: Int) {
        // Codes with neither bit 0x80 nor 0x20 set are ignored. For example, 130 and 160 is 128,
        // so 130 passes.
        if (!isMaskEnabled(eventCode)) return

        // mutate analytics
        appendLog(log)
        // Log types are counted first. For code 130 this then counts a session storage violation
        // drop.
        enqueueMutation(eventCode, DropCountIncrement::incrementDrops)

        // save latest snapshot
        analytics?.copy()?.let(dataStore::storeObject)
    }

    override fun track(eventCode: Int) {
        if (!isMaskEnabled(eventCode)) return

        // mutate analytics
        mutate(StartCountIncrement::incrementStartCount)
        // For code 130, track counts a screenshot and also a screenshot storage violation drop.
        enqueueMutation(eventCode, SecondaryCountIncrement::incrementSecondaryCount)

        // save latest snapshot
        analytics?.copy()?.let(dataStore::storeObject)
    }

    override fun logError(e: Throwable?) {
        // A null error stores no snapshot. A throwable with no MonitoringException still stores an
        // unchanged one.
        if (e == null) return
        findSessionReplayException(e)?.let { mutate { m -> m.errors.add(it.code) } }

        // save latest snapshot
        analytics?.copy()?.let(dataStore::storeObject)
    }

    /**
     * Configuration codes are added to errors with no mask check.
     */
    override fun logConfigurations(configurations: SessionReplayCodes) {
        // mutate analytics
        mutate { m -> m.errors.addAll(configurations.codes) }

        // save latest snapshot
        analytics?.copy()?.let(dataStore::storeObject)
    }

    // --- Internal mutators ---

    private fun appendLog(log: SessionLog) {
        mutate { m ->
            when (log.logType) {
                "IBG_LOG" -> m.ibgLogsCount++
                "NETWORK_LOG" -> m.networkLogsCount++
                "SCREENSHOT" -> m.screenshotsMetadataCount++
                "USER_STEP" -> m.userStepsCount++
                else -> {} // Unknown log type, don't count anything
            }
        }
    }

    private fun enqueueMutation(eventCode: Int, effect: (SRAnalytics) -> Unit) {
        // Only codes with bit 0x80 set get past this point. Codes other than 129, 130 and 131
        // change nothing.
        if (!isBitSet(eventCode)) return

        mutate { m ->
            when (eventCode) {
                129 -> {
                    m.aggregateStorageViolation = true
                }

                // Which counter this raises depends on the caller. log passes the session drop
                // increment, and track passes the screenshot one.
                130 -> effect(m)

                131 -> {
                    m.samplingDrops++
                }
            }
        }
    }

    private fun mutate(view: (SRAnalytics) -> Unit) {
        analytics?.let(view)
    }

    // --- Bitmask checks ---

    private fun isMaskEnabled(code: Int): Boolean = code and getEnabledMask() > 0

    /**
     * 160 is 0xA0, which sets bits 0x80 and 0x20.
     */
    private fun getEnabledMask() = 160

    private fun isBitSet(code: Int): Boolean = code and 0x80 > 0
}
