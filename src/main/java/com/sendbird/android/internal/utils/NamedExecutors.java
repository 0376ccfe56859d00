/*
 * Creates standard java.util.concurrent executors whose threads come from a NamedThreadFactory
 * given the caller's prefix. Each call builds a new executor that is neither shared nor tracked
 * here, so shutting it down is up to the caller.
 */
package com.sendbird.android.internal.utils;

import com.sendbird.android.utils.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class NamedExecutors {
    public static final NamedExecutors INSTANCE = new NamedExecutors();

    private NamedExecutors() {
    }

    public final ScheduledExecutorService newSingleThreadScheduledExecutor(String threadNamePrefix) {
        ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(threadNamePrefix));
        return newSingleThreadScheduledExecutor;
    }

    public final ExecutorService newSingleThreadExecutor(String threadNamePrefix) {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(threadNamePrefix));
        return newSingleThreadExecutor;
    }

    /**
     * Unlike the other methods, this one leaves thread creation to CancelableExecutorService,
     * which receives the prefix.
     */
    public final CancelableExecutorService newCancelableSingleThreadExecutor(String threadNamePrefix) {
        return CancelableExecutorService.Companion.newSingleThreadExecutor(threadNamePrefix);
    }

    /**
     * Threads are created on demand with no upper bound. Under the JDK's cached pool, idle threads
     * are reused or dropped after sixty seconds.
     */
    public final ExecutorService newCachedThreadPool(String threadNamePrefix) {
        ExecutorService newCachedThreadPool = Executors.newCachedThreadPool(new NamedThreadFactory(threadNamePrefix));
        return newCachedThreadPool;
    }

    /**
     * Executors rejects an nThreads of zero or less with IllegalArgumentException.
     */
    public final ExecutorService newFixedThreadPool(int nThreads, String threadNamePrefix) {
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(nThreads, new NamedThreadFactory(threadNamePrefix));
        return newFixedThreadPool;
    }
}
