/*
 * Wraps another ExecutorService and forwards every call to it. Only submit with a Callable also
 * records the returned Future in futures, so futures from Runnable submits, execute, invokeAll and
 * invokeAny are not recorded. The factory in the companion builds one around the executor that
 * NamedExecutors makes for a thread name prefix.
 */
package com.sendbird.android.internal.utils

import com.sendbird.android.internal.log.Logger
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * An executor that keeps the futures of the callables submitted to it (under the futures'
 * monitor), so that they can be cancelled together; everything else goes to the executor it wraps.
 */
open class CancelableExecutorService(val executorService: ExecutorService) : ExecutorService {
    /**
     * A plain ArrayList is not thread-safe by itself, so every read or write must hold the list's
     * own monitor, as submit does, or an add from another thread can race with it.
     */
    val futures: MutableList<Future<*>> = ArrayList()

    override fun <T> submit(task: Callable<T>): Future<T> {
        Logger.dev("submit callable: $task")
        val future = executorService.submit(task)
        // The future is recorded after the task is handed over, so it may already be running or
        // done by the time it is added.
        synchronized(futures) { futures.add(future) }
        return future
    }

    override fun execute(command: Runnable) = executorService.execute(command)
    override fun shutdown() = executorService.shutdown()
    override fun shutdownNow(): MutableList<Runnable> = executorService.shutdownNow()
    override fun isShutdown(): Boolean = executorService.isShutdown
    override fun isTerminated(): Boolean = executorService.isTerminated
    @Throws(InterruptedException::class)
    override fun awaitTermination(timeout: Long, unit: TimeUnit): Boolean = executorService.awaitTermination(timeout, unit)
    /**
     * This future is not recorded in futures, so anything that cancels the recorded futures does
     * not reach a Runnable submitted here.
     */
    override fun submit(task: Runnable): Future<*> = executorService.submit(task)
    override fun <T> submit(task: Runnable, result: T): Future<T> = executorService.submit(task, result)
    @Throws(InterruptedException::class)
    override fun <T> invokeAll(tasks: MutableCollection<out Callable<T>>): MutableList<Future<T>> = executorService.invokeAll(tasks)
    @Throws(InterruptedException::class)
    override fun <T> invokeAll(tasks: MutableCollection<out Callable<T>>, timeout: Long, unit: TimeUnit): MutableList<Future<T>> =
        executorService.invokeAll(tasks, timeout, unit)
    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    override fun <T> invokeAny(tasks: MutableCollection<out Callable<T>>): T = executorService.invokeAny(tasks)
    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    override fun <T> invokeAny(tasks: MutableCollection<out Callable<T>>, timeout: Long, unit: TimeUnit): T =
        executorService.invokeAny(tasks, timeout, unit)

    companion object {
        fun newSingleThreadExecutor(threadNamePrefix: String): CancelableExecutorService =
            CancelableExecutorService(NamedExecutors.INSTANCE.newSingleThreadExecutor(threadNamePrefix))
    }
}
