/*
 * Forwards every ExecutorService call unchanged to one ThreadPoolExecutor created in the
 * constructor. Submitted tasks therefore run on pool threads, not on the calling thread. Shutdown,
 * termination checks and awaiting all act on that same pool, so its lifecycle is the lifecycle of
 * this object. The pool has a fixed thread count and an unbounded queue: while it is running,
 * extra work waits in line instead of being rejected.
 */
package o;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class DirectExecutor implements ExecutorService {
    DirectExecutor() {
        // Read once at construction, so later changes in available processors do not resize the
        // pool.
        int coreNum = Runtime.getRuntime().availableProcessors();
        // Core and maximum sizes are equal, so the pool never grows past coreNum * 2 (4 processors
        // gives 8 threads). With equal sizes, the 60-second keep-alive does not retire core
        // threads. The queue is created without a capacity, so the maximum pool size is never
        // exceeded.
        delegate = new ThreadPoolExecutor(coreNum * 2, coreNum * 2, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue());
    }

    /**
     * Not final and package-visible: replacing it redirects all later calls, while tasks already
     * running stay on the old pool.
     */
    ExecutorService delegate;

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return delegate.invokeAll(tasks);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.invokeAll(tasks, timeout, unit);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws ExecutionException, InterruptedException {
        return delegate.invokeAny(tasks);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        return delegate.invokeAny(tasks, timeout, unit);
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public void shutdown() {
        delegate.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        return delegate.submit(task);
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        return delegate.submit(task, result);
    }

    @Override
    public Future<?> submit(Runnable task) {
        return delegate.submit(task);
    }
}
