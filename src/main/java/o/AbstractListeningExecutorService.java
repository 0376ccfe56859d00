package o;

import com.google.common.util.concurrent.TrustedListenableFutureTask;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;

/**
 * Every submit overload returns a ListenableResult, including the plain ExecutorService ones.
 */
public abstract class AbstractListeningExecutorService extends AbstractExecutorService implements ListeningExecutor {
    public ListenableResult<?> submitListenable(Runnable runnable) {
        // The cast relies on newTaskFor below, because super.submit returns the task that
        // newTaskFor builds.
        return (ListenableResult) super.submit(runnable);
    }

    @Override // o.ListeningExecutor
    public <T> ListenableResult<T> submitListenable(Callable<T> callable) {
        return (ListenableResult) super.submit(callable);
    }

    @Override // java.util.concurrent.AbstractExecutorService, java.util.concurrent.ExecutorService
    public Future submit(Runnable runnable) {
        return submitListenable(runnable);
    }

    public <T> ListenableResult<T> submitListenable(Runnable runnable, T t) {
        return (ListenableResult) super.submit(runnable, t);
    }

    @Override // java.util.concurrent.AbstractExecutorService, java.util.concurrent.ExecutorService
    public Future submit(Runnable runnable, Object obj) {
        return submitListenable(runnable, obj);
    }

    @Override // java.util.concurrent.AbstractExecutorService, java.util.concurrent.ExecutorService
    public Future submit(Callable callable) {
        return submitListenable(callable);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    protected final <T> RunnableFuture<T> newTaskFor(Runnable runnable, T t) {
        return TrustedListenableFutureTask.create(runnable, t);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    protected final <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return TrustedListenableFutureTask.create(callable);
    }
}
