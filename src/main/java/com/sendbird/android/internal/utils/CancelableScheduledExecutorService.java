/*
 * Wraps a ScheduledExecutorService so it can be used as one while sharing the parent
 * CancelableExecutorService's futures bookkeeping. The same executor is passed to the parent and
 * also kept in a field. schedule with a Callable goes through the parent's executor and records
 * the returned future in the parent's futures collection. Every other method forwards straight to
 * the field without recording anything.
 */
package com.sendbird.android.internal.utils;

import com.sendbird.android.internal.log.Logger;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CancelableScheduledExecutorService extends CancelableExecutorService implements ScheduledExecutorService {
    public static final Companion Companion = new Companion(null);
    private final ScheduledExecutorService scheduledExecutorService;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Wraps the single-thread scheduled executor that NamedExecutors creates for the given
         * thread-name prefix.
         */
        public final CancelableScheduledExecutorService newSingleThreadScheduledExecutor(String threadNamePrefix) {
            Intrinsics.checkNotNullParameter(threadNamePrefix, "threadNamePrefix");
            return new CancelableScheduledExecutorService(NamedExecutors.INSTANCE.newSingleThreadScheduledExecutor(threadNamePrefix));
        }
    }

    public CancelableScheduledExecutorService(ScheduledExecutorService scheduledExecutorService) {
        // Java requires the super call first, so the null check runs after the executor has
        // already been handed to the parent.
        super((ExecutorService) scheduledExecutorService);
        Intrinsics.checkNotNullParameter(scheduledExecutorService, "scheduledExecutorService");
        this.scheduledExecutorService = scheduledExecutorService;
    }

    /**
     * Locks the futures collection itself so that adds from several threads can't interleave on
     * it. The future is returned unchanged, which lets callers chain on it.
     */
    private final <T> ScheduledFuture<T> addFuture(ScheduledFuture<T> scheduledFuture) {
        synchronized (getFutures()) {
            getFutures().add(scheduledFuture);
        }
        return scheduledFuture;
    }

    @Override
    public <T> ScheduledFuture<T> schedule(Callable<T> callable, long delay, TimeUnit timeUnit) {
        // Only this overload records its future. A null result means the parent's executor was not
        // a scheduling one, and the task was never queued.
        Intrinsics.checkNotNullParameter(callable, "callable");
        Logger.dev("submit callable: " + callable, new Object[0]);
        if (!(getExecutorService() instanceof ScheduledExecutorService)) {
            return null;
        }
        ScheduledExecutorService executorService = (ScheduledExecutorService) getExecutorService();
        ScheduledFuture<T> future = executorService.schedule(callable, delay, timeUnit);
        Intrinsics.checkNotNullExpressionValue(future, "executorService.schedule(callable, delay, unit)");
        // Recording happens after scheduling, so with a very short delay the task can start before
        // its future is in the collection.
        return addFuture(future);
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.scheduledExecutorService.awaitTermination(timeout, timeUnit);
    }

    @Override
    public void execute(Runnable runnable) {
        // Like every override below, this forwards to the kept executor and leaves the futures
        // collection untouched, so work sent this way is not tracked.
        this.scheduledExecutorService.execute(runnable);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) throws InterruptedException {
        return this.scheduledExecutorService.invokeAll(collection);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.scheduledExecutorService.invokeAll(collection, timeout, timeUnit);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> collection) throws InterruptedException, ExecutionException {
        return this.scheduledExecutorService.invokeAny(collection);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.scheduledExecutorService.invokeAny(collection, timeout, timeUnit);
    }

    @Override
    public boolean isShutdown() {
        return this.scheduledExecutorService.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return this.scheduledExecutorService.isTerminated();
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        // Unlike the Callable overload, a Runnable scheduled here is not recorded in the futures
        // collection.
        return this.scheduledExecutorService.schedule(runnable, delay, timeUnit);
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        // Fixed rate measures the period between start times, so a run that takes longer than the
        // period delays the next run rather than overlapping it.
        return this.scheduledExecutorService.scheduleAtFixedRate(runnable, initialDelay, period, timeUnit);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        // Fixed delay counts from the end of one run to the start of the next. For example,
        // initial delay 0 and delay 10 seconds with 2-second runs starts runs at 0, 12 and 24
        // seconds.
        return this.scheduledExecutorService.scheduleWithFixedDelay(runnable, initialDelay, delay, timeUnit);
    }

    @Override
    public void shutdown() {
        this.scheduledExecutorService.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return this.scheduledExecutorService.shutdownNow();
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        return this.scheduledExecutorService.submit(runnable);
    }

    @Override
    public <T> Future<T> submit(Runnable runnable, T result) {
        return this.scheduledExecutorService.submit(runnable, result);
    }

    @Override
    public <T> Future<T> submit(Callable<T> callable) {
        return this.scheduledExecutorService.submit(callable);
    }
}
