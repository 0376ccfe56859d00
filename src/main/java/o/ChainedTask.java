package o;

import com.google.android.gms.tasks.TaskCompletionSource;

final class ChainedTask extends AbstractTaskRunnable {
    final ServiceConnector connector;
    final AbstractTaskRunnable task;

    /**
     * The completion source goes to AbstractTaskRunnable; doRun only hands the wrapped task to the
     * connector.
     */
    ChainedTask(ServiceConnector connector, TaskCompletionSource taskCompletionSource, AbstractTaskRunnable task) {
        super(taskCompletionSource);
        this.connector = connector;
        this.task = task;
    }

    @Override
    public final void doRun() {
        ServiceConnector.runTask(this.connector, this.task);
    }
}
