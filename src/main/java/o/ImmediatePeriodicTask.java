/*
 * Repeats a Runnable back to back on an ExecutorService. call runs it and, only when it returns
 * normally, submits itself again and records that future in next, while setFuture records the
 * first submission in first. dispose swaps both slots to a shared cancelled sentinel and cancels
 * what they held, and set cancels any future that arrives after the sentinel.
 */
package o;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A periodic task with no pause between runs (o/ExecutorWorker uses it for a period of 0): each
 * run submits the next one to the executor, until the task is disposed or a run throws.
 */
final class ImmediatePeriodicTask implements Callable<Void>, Disposable {
    /**
     * Never run; only its identity marks a slot as disposed.
     */
    private static final FutureTask<Void> CANCELLED = new FutureTask<>(() -> { }, null);

    private final Runnable task;
    private final ExecutorService executor;
    private final AtomicReference<Future<?>> first = new AtomicReference<>();
    private final AtomicReference<Future<?>> next = new AtomicReference<>();
    /**
     * The thread inside call, so a cancel made from that same thread does not interrupt itself.
     */
    private volatile Thread runner;

    ImmediatePeriodicTask(Runnable task, ExecutorService executor) {
        this.task = task;
        this.executor = executor;
    }

    @Override
    public Void call() {
        this.runner = Thread.currentThread();
        try {
            this.task.run();
            set(this.next, this.executor.submit(this));
        } catch (Throwable error) {
            // A run that throws skips the resubmission, so the chain ends here and the error goes
            // to RxJavaPlugins.
            RxJavaPlugins.onError(error);
        } finally {
            this.runner = null;
        }
        return null;
    }

    /** The future of the first run. */
    void setFuture(Future<?> future) {
        set(this.first, future);
    }

    private void set(AtomicReference<Future<?>> slot, Future<?> future) {
        while (true) {
            Future<?> current = slot.get();
            if (current == CANCELLED) {
                future.cancel(this.runner != Thread.currentThread());
                return;
            }
            // Retries when another thread changed the slot between get and compareAndSet, such as
            // dispose installing the sentinel.
            if (slot.compareAndSet(current, future)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        boolean interrupt = this.runner != Thread.currentThread();
        Future<?> current = this.first.getAndSet(CANCELLED);
        if (current != null && current != CANCELLED) {
            current.cancel(interrupt);
        }
        current = this.next.getAndSet(CANCELLED);
        if (current != null && current != CANCELLED) {
            current.cancel(interrupt);
        }
    }

    @Override
    public boolean isDisposed() {
        // Checking first is enough because dispose sets both slots.
        return this.first.get() == CANCELLED;
    }
}
