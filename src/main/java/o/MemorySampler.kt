/*
 * Takes heap usage readings on a background scheduler and appends them to a shared queue. start
 * keeps at most one periodic task and restarts it only when the period changes, while stop cancels
 * it. collectOnce queues a single extra reading on the same executor. Each reading needs a timer;
 * with a null timer nothing is added.
 */
package o

import com.google.firebase.perf.util.StorageUnit
import com.google.firebase.perf.util.Timer
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Periodically collects memory samples using [Runtime] and allows a single immediate sample.
 */
class MemorySampler internal constructor(
    private val executor: ScheduledExecutorService,
    private val runtime: Runtime
) {
    /**
     * Default wiring: a private single-thread scheduler, so readings are taken one at a time in
     * order, and the JVM's runtime.
     */
    internal constructor() : this(
        executor = Executors.newSingleThreadScheduledExecutor(),
        runtime = Runtime.getRuntime()
    )

    /**
     * Written from the executor thread and read by callers, hence a concurrent queue; it is
     * exposed as a plain Java field.
     */
    @JvmField
    val samples = ConcurrentLinkedQueue<AndroidMemoryReading>()

    private var scheduledFuture: ScheduledFuture<*>? = null
    /**
     * -1 marks that no periodic task is scheduled.
     */
    private var currentPeriodMs: Long = -1L

    fun start(periodMs: Long, timer: Timer?) {
        // scheduleAtFixedRate rejects a non-positive period with an exception, so such periods are
        // dropped here first.
        if (isInvalidPeriod(periodMs)) return

        // Example: start(100) twice keeps the first task; a later start(200) cancels it and
        // reschedules at 200 ms.
        if (scheduledFuture != null) {
            if (currentPeriodMs != periodMs) {
                stop()
                schedulePeriodic(periodMs, timer)
            }
            return
        }

        schedulePeriodic(periodMs, timer)
    }

    fun stop() {
        scheduledFuture?.let {
            // false lets a reading that is already running finish instead of interrupting it.
            it.cancel(false)
            scheduledFuture = null
            currentPeriodMs = -1L
        }
    }

    fun collectOnce(timer: Timer?) {
        scheduleOnce(timer)
    }

    private fun schedulePeriodic(periodMs: Long, timer: Timer?) {
        synchronized(this) {
            currentPeriodMs = periodMs
            try {
                // An initial delay of 0 takes the first reading at once, then one every periodMs
                // at a fixed rate.
                scheduledFuture = executor.scheduleAtFixedRate(
                    { takeSample(timer)?.let(samples::add) },
                    0,
                    periodMs,
                    TimeUnit.MILLISECONDS
                )
            } catch (e: RejectedExecutionException) {
                // A rejected task is ignored. currentPeriodMs is already set, but scheduledFuture
                // keeps its old value, so after a stop it stays null and a later start tries
                // again.
                e.message
            }
        }
    }

    private fun scheduleOnce(timer: Timer?) {
        synchronized(this) {
            try {
                executor.schedule(
                    Runnable { takeSample(timer)?.let(samples::add) },
                    0,
                    TimeUnit.MILLISECONDS
                )
            } catch (e: RejectedExecutionException) {
                e.message
            }
        }
    }

    private fun takeSample(timer: Timer?): AndroidMemoryReading? {
        val ts = timer?.`$values`() ?: return null
        return AndroidMemoryReading.`$values`()
            .InstrumentAction(ts)
            .`$values`(currentMemoryScale())
            .InstrumentAction()
    }

    private fun currentMemoryScale(): Int {
        // Used heap is total minus free: 64 MB total with 16 MB free gives 48 MB. That is
        // converted to 49152 KB before GaugeNumbers.InstrumentAction.
        val usedBytes = runtime.totalMemory() - runtime.freeMemory()
        val usedKb = StorageUnit.BYTES.toKilobytes(usedBytes)
        return GaugeNumbers.InstrumentAction(usedKb)
    }

    companion object {
        // Runs once when the class is loaded.
        init {
            SQLiteCursorCompat.InstrumentAction()
        }

        @JvmStatic
        fun isInvalidPeriod(periodMs: Long): Boolean = periodMs <= 0L
    }
}
