/*
 * Turns AbstractExecutorService into an executor whose tasks are ListenableFutureTask instances,
 * so callers can attach listeners to what submit returns. Each ExecutorService submit overload
 * forwards to the matching submitListenable. That method calls the inherited submit, which builds
 * the task through newTaskFor and hands it to execute, which subclasses supply.
 */
package o;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;

/**
 * Every submit overload returns a ListenableFuture, including the plain ExecutorService ones.
 */
public abstract class AbstractListeningExecutorService extends AbstractExecutorService implements ListeningExecutor {
    public ListenableFuture<?> submitListenable(Runnable runnable) {
        // The cast holds because the inherited submit wraps the task through the final newTaskFor
        // overrides below, which return ListenableFutureTask.
        return (ListenableFuture) super.submit(runnable);
    }

    @Override // o.ListeningExecutor
    public <T> ListenableFuture<T> submitListenable(Callable<T> callable) {
        return (ListenableFuture) super.submit(callable);
    }

    @Override // java.util.concurrent.AbstractExecutorService, java.util.concurrent.ExecutorService
    public Future submit(Runnable runnable) {
        return submitListenable(runnable);
    }

    public <T> ListenableFuture<T> submitListenable(Runnable runnable, T t) {
        return (ListenableFuture) super.submit(runnable, t);
    }

    @Override // java.util.concurrent.AbstractExecutorService, java.util.concurrent.ExecutorService
    public Future submit(Runnable runnable, Object obj) {
        return submitListenable(runnable, obj);
    }

    @Override // java.util.concurrent.AbstractExecutorService, java.util.concurrent.ExecutorService
    public Future submit(Callable callable) {
        return submitListenable(callable);
    }

    /**
     * Final, so subclasses cannot swap in a future type that would break the casts in
     * submitListenable; the given t is the value the future yields once the runnable finishes.
     */
    @Override // java.util.concurrent.AbstractExecutorService
    protected final <T> RunnableFuture<T> newTaskFor(Runnable runnable, T t) {
        return ListenableFutureTask.create(runnable, t);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    protected final <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return ListenableFutureTask.create(callable);
    }
}
