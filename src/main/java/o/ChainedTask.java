package o;

import com.google.android.gms.tasks.TaskCompletionSource;

final class ChainedTask extends ServiceTask {
    final ServiceConnector connector;
    final ServiceTask task;

    /**
     * The completion source goes to ServiceTask; execute only hands the wrapped task to the
     * connector.
     */
    ChainedTask(ServiceConnector connector, TaskCompletionSource taskCompletionSource, ServiceTask task) {
        super(taskCompletionSource);
        this.connector = connector;
        this.task = task;
    }

    @Override
    public final void execute() {
        ServiceConnector.runTask(this.connector, this.task);
    }
}
