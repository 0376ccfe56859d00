/*
 * Counts failed and successful network requests by day, keeps them in a cache, and reports the day
 * being reported to a callback when failures are frequent. loadCachedDiagnostics must run first:
 * it loads the wrapper, subscribes to session-finished events and moves stale active stats into
 * report stats. Until a wrapper exists, request events are dropped. Each counted request either
 * saves at once after five unsaved requests or re-arms a ten-second timer whose task posts back
 * onto the same queue. Session end cancels the timer and saves. reportDiagnostics checks the
 * report stats, posts the callback to the main thread and zeroes them.
 */
package com.instabug.library.networkDiagnostics.manager

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.networkDiagnostics.caching.NetworkDiagnosticsCache
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfig
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsCallback
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsStats
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsStatsCalculator
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsWrapper
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.CurrentDateProvider
import com.instabug.library.util.DateFormatter
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.OrderedExecutorService

import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * State is changed on the ordered executor's "NetworkDiagnostics" queue, reportDiagnostics
 * included. clearCache and the crashed-session dump run on the calling thread instead.
 */
internal class NetworkDiagnosticsManagerImpl(
        private val executor: OrderedExecutorService,
        private val configurationProvider: NetworkDiagnosticsConfig,
        private val cachingManager: NetworkDiagnosticsCache,
        private val scheduledExecutor: ScheduledExecutorService,
        private val mainThreadExecutor: Executor,
) : NetworkDiagnosticsManager {

    /**
     * Holds active stats, which are being counted, and report stats, which are the day being
     * reported. It is null until a load returns a wrapper, and each update replaces it with a
     * copy.
     */
    private var diagnosticsWrapper: NetworkDiagnosticsWrapper? = null

    /**
     * Requests counted since the last save. dumpToCache writes only when this is positive and
     * resets it afterwards.
     */
    private var requestCount = 0
    /**
     * The pending timed save. Only one is kept, because each count change cancels the previous one
     * before scheduling a new one.
     */
    private var dumpTask: ScheduledFuture<*>? = null
    private var eventSubscription: IBGDisposable? = null

    override fun onRequestFailed() {
        execute {
            if (configurationProvider.networkDiagnosticsEnabled) {
                // With no loaded wrapper the event is dropped: nothing is counted and no save is
                // scheduled.
                diagnosticsWrapper?.let { diagnosticsWrapper ->
                    requestCount++
                    this@NetworkDiagnosticsManagerImpl.diagnosticsWrapper =
                            diagnosticsWrapper.copy(diagnosticsWrapper.activeStats.run {
                                // Only failedCount grows here; successes raise totalCount in
                                // onRequestSucceeded.
                                copy(failedCount = failedCount + 1)
                            })
                    InstabugSDKLogger.d(
                            TAG,
                            "$TAG_LOG Number of failed requests increased: ${this@NetworkDiagnosticsManagerImpl.diagnosticsWrapper?.activeStats}"
                    )
                    onRequestCountChanged()
                }
            }
        }

    }

    override fun onRequestSucceeded() {
        execute {
            if (configurationProvider.networkDiagnosticsEnabled) {
                diagnosticsWrapper?.let { diagnosticsWrapper ->
                    requestCount++
                    this@NetworkDiagnosticsManagerImpl.diagnosticsWrapper =
                            diagnosticsWrapper.copy(diagnosticsWrapper.activeStats.run {
                                copy(totalCount = totalCount + 1)
                            })
                    InstabugSDKLogger.d(
                            TAG,
                            "$TAG_LOG Number of succeeded requests increased: ${this@NetworkDiagnosticsManagerImpl.diagnosticsWrapper?.activeStats}"
                    )
                    onRequestCountChanged()
                }
            }
        }

    }

    override fun loadCachedDiagnostics() {
        execute {
            if (configurationProvider.networkDiagnosticsEnabled) {
                InstabugSDKLogger.v(
                        TAG,
                        "Loading cached network diagnostics"
                )
                // Tasks queued after this one see the loaded wrapper. Tasks that ran before it may
                // have found a null wrapper and dropped their event.
                diagnosticsWrapper = cachingManager.load()
                subscribeToSdkEvents()
                // This must follow the load, since it compares the date of the just-loaded active
                // stats.
                resetStaleWrapper()
            }
        }
    }

    /**
     * Example: the fifth counted request since the last save is saved at once. The first four each
     * push the save back, so it happens ten seconds after the latest of them.
     */
    private fun onRequestCountChanged() {
        cancelDumpTask()
        if (requestCount >= REQUEST_COUNT_LIMIT) {
            InstabugSDKLogger.v(
                    TAG,
                    "Request count threshold reached. Dumping network diagnostics to cache"
            )
            InstabugSDKLogger.d(TAG, "$TAG_LOG $diagnosticsWrapper")
            dumpToCache()

        } else {
            scheduleDelayedDump()
        }
    }

    override fun clearCache() {
        cachingManager.clear()
    }

    /**
     * An empty count means nothing changed since the last save, so the cache is left as it is.
     */
    private fun dumpToCache() {
        if (requestCount > 0) {
            diagnosticsWrapper?.let {
                cachingManager.save(it)
                resetRequestCount()
            }
        }
    }

    // On a new day the active stats become the reported stats and counting starts over
    private fun resetStaleWrapper() {
        diagnosticsWrapper?.let { wrapper ->
            if (wrapper.activeStats.date != CurrentDateProvider.getCurrentDate()) {
                diagnosticsWrapper = NetworkDiagnosticsWrapper(
                        activeStats = NetworkDiagnosticsStats(),
                        reportStats = wrapper.activeStats
                )
            }
        }
    }

    private fun resetRequestCount() {
        requestCount = 0
    }

    /**
     * The scheduled task only posts runTimedDump, so the save still runs on the ordered queue and
     * not on the scheduler's thread.
     */
    fun scheduleDelayedDump() {
        dumpTask = scheduledExecutor.schedule(
                { runTimedDump() },
                DIFFERENCE_THRESHOLD_MILLISECONDS,
                TimeUnit.MILLISECONDS
        )
    }

    private fun runTimedDump() {
        execute {
            timedDumpToCache()
        }
    }

    private fun timedDumpToCache() {
        InstabugSDKLogger.v(
                TAG,
                "Network diagnostics timed dumping to cache"
        )
        InstabugSDKLogger.d(TAG, "$TAG_LOG $diagnosticsWrapper")
        dumpToCache()
    }

    private fun cancelDumpTask() {
        // Passing false lets a dump that is already running finish without interruption.
        dumpTask?.cancel(false)
        dumpTask = null
    }

    fun subscribeToSdkEvents() {
        eventSubscription = IBGCoreEventSubscriber.subscribe(::handleSDKCoreEvents)
    }

    private fun handleSDKCoreEvents(event: IBGSdkCoreEvent) {
        // Only the session-finished event is acted on, and the crash flag is read from
        // SettingsManager at that moment.
        if (event == IBGSdkCoreEvent.V3Session.V3SessionFinished) {
            onSessionEnded(SettingsManager.getInstance().isCrashedSession)
        }
    }

    internal fun onSessionEnded(isCrashedSession: Boolean) {
        InstabugSDKLogger.v(
                TAG,
                "Session ended. Dumping network diagnostics to cache"
        )
        InstabugSDKLogger.d(TAG, "$TAG_LOG $diagnosticsWrapper")

        fun safeDump() {
            cancelDumpTask()
            dumpToCache()
        }

        // A crashed session saves inline on the caller's thread and finishes before this method
        // returns. Otherwise the save waits its turn behind the counts already queued.
        if (isCrashedSession) {
            safeDump()
        } else {
            execute {
                safeDump()
            }
        }
    }

    /**
     * Example with the 0.7 threshold: 10 total and 7 failed gives 0.7, so the callback fires; 6
     * failed gives 0.6, and nothing happens.
     */
    override fun reportDiagnostics(callback: NetworkDiagnosticsCallback) = execute {
        diagnosticsWrapper?.let { diagnosticsWrapper ->
            val totalRequestCount = NetworkDiagnosticsStatsCalculator.getTotalRequestCount(diagnosticsWrapper.reportStats)
            if (isFailureRateGreaterThanOrEqual(totalRequestCount, diagnosticsWrapper.reportStats.failedCount)) {
                val date = DateFormatter.format(diagnosticsWrapper.reportStats.date, DATE_FORMAT)
                InstabugSDKLogger.v(
                        TAG,
                        "Calling NetworkDiagnosticsCallback with: Date \"s1\", Total requests count \"s2\", And failed requests count \"s3\""
                                .replace("\"s1\"", date)
                                .replace("\"s2\"", totalRequestCount.toString())
                                .replace("\"s3\"", diagnosticsWrapper.reportStats.failedCount.toString())
                )

                // The lambda captures the wrapper read before the reset below, so the callback
                // gets the same counts that were checked.
                mainThreadExecutor.execute {
                    callback.onReady(
                            date,
                            totalRequestCount,
                            diagnosticsWrapper.reportStats.failedCount
                    )
                }

                // Zeroed report counts stop the same stats from being reported again. This change
                // stays in memory until a later dump saves the wrapper.
                this.diagnosticsWrapper = diagnosticsWrapper.copy(
                        reportStats = diagnosticsWrapper.reportStats.copy(
                                totalCount = 0,
                                failedCount = 0
                        )
                )
            }
        }
    }

    private fun isFailureRateGreaterThanOrEqual(totalCount: Int, failedCount: Int): Boolean {
        // A zero total returns false before the division, so 0/0 never yields NaN.
        return totalCount > 0 && failedCount.toFloat() / totalCount >= FAILURE_RATE_THRESHOLD
    }

    /**
     * Every task uses the same queue key, so tasks run one at a time in submission order and need
     * no locking among themselves.
     */
    private fun execute(runnable: Runnable) {
        executor.execute("NetworkDiagnostics", runnable)
    }

    companion object {
        private const val TAG = "IBG-Core"
        private const val TAG_LOG = "ND:"
        /**
         * The number of unsaved requests that forces an immediate save.
         */
        private const val REQUEST_COUNT_LIMIT = 5
        /**
         * The quiet period after the latest counted request before a timed save.
         */
        private const val DIFFERENCE_THRESHOLD_MILLISECONDS = 10000L
        private const val FAILURE_RATE_THRESHOLD = 0.7f
        private const val DATE_FORMAT = "dd-MM-yyyy"
    }
}
