/*
 * Wraps a FutureTask so it can be handed out as both a RunnableFuture and a ScheduledFuture.
 * cancel, the state checks, both get methods and run pass straight to the wrapped task, which runs
 * either a Runnable that yields a fixed result or a Callable. getDelay and getPriority throw
 * UnsupportedOperationException, and compareTo returns getPriority's result, so it throws as well.
 */
package o;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class DelegatingFuture<V> implements RunnableFuture<V>, ScheduledFuture<V> {
    /**
     * Holds all state and the result. It is set once in a constructor and never replaced.
     */
    private final FutureTask<V> future;

    public int getPriority() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.concurrent.Delayed
    public long getDelay(TimeUnit timeUnit) {
        throw new UnsupportedOperationException();
    }

    /**
     * After run completes the runnable normally, get returns the given result.
     */
    public DelegatingFuture(Runnable runnable, V result) {
        this.future = new FutureTask<>(runnable, result);
    }

    public DelegatingFuture(Callable<V> callable) {
        this.future = new FutureTask<>(callable);
    }

    @Override // java.util.concurrent.Future
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.future.cancel(mayInterruptIfRunning);
    }

    @Override // java.util.concurrent.Future
    public boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public boolean isDone() {
        return this.future.isDone();
    }

    /**
     * Blocks until the task ends. A failure in the task comes back wrapped in ExecutionException,
     * and a cancelled task throws CancellationException.
     */
    @Override // java.util.concurrent.Future
    public V get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }

    @Override // java.util.concurrent.Future
    public V get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.future.get(timeout, timeUnit);
    }

    /**
     * FutureTask only runs the work while still new, so calling run again after completion or
     * cancel does nothing.
     */
    @Override // java.lang.Runnable
    public void run() {
        this.future.run();
    }

    @Override // java.lang.Comparable
    public int compareTo(Delayed other) {
        return getPriority();
    }
}
