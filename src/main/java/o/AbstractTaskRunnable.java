/*
 * Runnable base that runs a subclass's doRun and passes any thrown Exception to an optional
 * TaskCompletionSource as a failure; it never sets a success result itself.
 */
package o;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class AbstractTaskRunnable implements Runnable {
    private final TaskCompletionSource taskSource;

    protected abstract void doRun();

    @Override
    public final void run() {
        try {
            doRun();
        } catch (Exception e) {
            setException(e);
        }
    }

    final TaskCompletionSource getTaskSource() {
        return this.taskSource;
    }

    public final void setException(Exception exc) {
        TaskCompletionSource taskCompletionSource = this.taskSource;
        if (taskCompletionSource != null) {
            // trySetException leaves an already completed task as it is instead of throwing.
            taskCompletionSource.trySetException(exc);
        }
    }

    AbstractTaskRunnable() {
        // Without a source, setException does nothing, so run drops exceptions from doRun.
        this.taskSource = null;
    }

    public AbstractTaskRunnable(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }
}
