/*
 * Wraps submitting, scheduling and shutting down executors so that a shut-down, terminated or
 * rejecting executor gives null or does nothing instead of throwing. Each submit-style helper
 * checks isEnabled first and then catches any exception from the submit call. Only
 * submitIfEnabledOrCall falls back to running the task on the caller. The shutdown helpers wait a
 * bounded time and only log a timeout or an interrupt.
 */
package com.sendbird.android.internal.utils

import com.sendbird.android.internal.log.Logger
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * True only when the executor is neither shut down nor terminated, and a log line is written
 * whenever either state is seen.
 */
internal fun ExecutorService.isEnabled(): Boolean {
    return !isShutdown.also { isShutdown ->
        if (isShutdown || isTerminated) {
            Logger.dev("isEnabled $this: shutdown=${this.isShutdown}, terminated=${this.isTerminated}")
        }
    } && !isTerminated
}

internal fun <T> ExecutorService.submitIfEnabled(task: Callable<T>): Future<T>? {
    return try {
        // Returns null both when the executor is disabled and when submit throws, so callers
        // cannot tell the two cases apart.
        if (isEnabled()) submit(task) else null
    } catch (e: Exception) {
        null
    }
}

// Runs the task on the calling thread when there is no executor, it is disabled, or submitting fails.
internal fun <T> ExecutorService?.submitIfEnabledOrCall(task: Callable<T>): Future<T>? =
    if (this == null) {
        // The task runs synchronously, so whatever it throws reaches the caller, and its result is
        // dropped because null is returned.
        task.call()
        null
    } else if (!isEnabled()) {
        task.call()
        null
    } else {
        try {
            submit(task)
        } catch (e: Exception) {
            task.call()
            null
        }
    }

internal fun <T> ScheduledExecutorService?.scheduleIfEnabled(
    task: Callable<T>,
    delay: Long,
    unit: TimeUnit
): Future<T>? = try {
    // A null receiver or a disabled executor gives null without scheduling anything.
    this?.takeIf(ScheduledExecutorService::isEnabled)?.schedule(task, delay, unit)
} catch (e: Exception) {
    null
}

internal fun <T> CancelableExecutorService.submitIfEnabled(task: Callable<T>): Future<T>? =
    try {
        if (isEnabled()) submit(task) else null
    } catch (e: Exception) {
        null
    }

internal fun ScheduledExecutorService.scheduleAtFixedRateIfEnabled(
    task: Runnable,
    initialDelay: Long,
    period: Long,
    unit: TimeUnit
): ScheduledFuture<*>? {
    return try {
        if (isEnabled()) scheduleAtFixedRate(task, initialDelay, period, unit) else null
    } catch (e: Exception) {
        null
    }
}

internal fun ExecutorService.executeIfEnabled(runnable: Runnable) {
    try {
        if (isEnabled()) execute(runnable)
    } catch (e: Exception) {
    }
}

internal fun ExecutorService.shutdownAndAwait(timeout: Long = 100L) {
    // Tasks already queued still run after shutdown. The wait is capped at timeout milliseconds
    // (100 by default), and its outcome is only logged.
    shutdown()
    try {
        if (!awaitTermination(timeout, TimeUnit.MILLISECONDS)) {
            Logger.dev("Timeout elapsed before termination. timeout: $timeout ms")
        }
    } catch (ignored: InterruptedException) {
        Logger.dev(ignored)
    }
}

internal fun ExecutorService.shutdownNowAndAwait(timeout: Long = 100L): List<Runnable> {
    // The returned list holds the tasks that never started.
    return shutdownNow().also {
        try {
            if (!awaitTermination(timeout, TimeUnit.MILLISECONDS)) {
                Logger.dev("Timeout elapsed before termination. timeout: $timeout ms")
            }
        } catch (ignored: InterruptedException) {
            Logger.dev(ignored)
        }
    }
}

/**
 * Each call makes a new single-thread executor. Shutting it down right after submit still lets the
 * queued call run, and then the thread ends.
 */
internal fun <T> NamedExecutors.submitOnce(
    threadNamePrefix: String,
    call: Callable<T>
) = newSingleThreadExecutor(threadNamePrefix).let { executor ->
    executor.submit(call).also { executor.shutdown() }
}
