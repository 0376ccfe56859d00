/*
 * Runs submitted jobs one at a time, in submission order, by chaining each onto the previous job's
 * Task on the given executor. tail is the end of that chain: each submit continues from it, then
 * replaces it with a Void continuation of the new task. Because that continuation succeeds even
 * when the job failed, one failure does not stop later jobs. The lock keeps two concurrent
 * submitters from chaining onto the same tail.
 */
package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class SerialTaskExecutor {
    private Task<Void> tail;
    private final Object lock;
    /**
     * Set to true by the constructor's first job on the executor's thread and unset on others, so
     * the check holds only where that thread runs later jobs.
     */
    private final ThreadLocal<Boolean> onWorker;
    private final Executor executor;

    public Executor getExecutor() {
        return this.executor;
    }

    private boolean isOnWorkerThread() {
        return Boolean.TRUE.equals(this.onWorker.get());
    }

    public void checkOnWorkerThread() {
        if (!this.isOnWorkerThread()) {
            throw new IllegalStateException("Not running on background worker thread as intended.");
        }
    }

    Task<Void> submit(Runnable runnable) {
        return this.submit((Callable<Void>)(new RunnableCallable(runnable)));
    }

    private < T> Continuation<Void, T> toContinuation(Callable<T> callable) {
        return (Continuation)(new CallableContinuation(callable));
    }

    private < T> Task<Void> toVoidTask(Task<T> task) {
        // VoidContinuation never reads the result, so the new tail succeeds even if the job threw,
        // and the next job still runs.
        return task.continueWith(this.executor, (Continuation)(new VoidContinuation()));
    }

    public < T> Task<T> submit(Callable<T> callable) {
        synchronized(this.lock) {
            Task task = this.tail.continueWith(this.executor, (Continuation)this.toContinuation(callable));
            this.tail = this.toVoidTask(task);
            return task;
        }
    }

    public < T> Task<T> submitTask(Callable<Task<T>> callable) {
        synchronized(this.lock) {
            // With continueWithTask the chain also waits for the Task that the callable returns,
            // not just for the callable.
            Task task = this.tail.continueWithTask(this.executor, (Continuation)this.toContinuation(callable));
            this.tail = this.toVoidTask(task);
            return task;
        }
    }

    public SerialTaskExecutor(Executor executor) {
        this.lock = new Object();
        this.onWorker = new ThreadLocal();
        // An already completed task, so the first submitted job can start at once.
        this.tail = Tasks.forResult((Void)null);
        this.executor = executor;
        // marks the executor's thread as the worker thread
        this.executor.execute(new Runnable() {
            public void run() {
                SerialTaskExecutor.this.onWorker.set(true);
            }
        });
    }
}
