/*
 * Completes a service binding: it hands the bound binder to the owner's client, notifies and
 * resets it, then drains the tasks queued before the bind.
 */
package app;

import android.os.IBinder;

import java.util.List;

final class DispatchTask extends BinderTask {
    final BinderConnection owner;
    final IBinder binder;

    DispatchTask(BinderConnection owner, IBinder binder) {
        super();
        this.owner = owner;
        this.binder = binder;
    }

    @Override
    public final void runTask() {
        ServiceClient.attachService(this.owner.client, ServiceInterface.fromBinder(this.binder));
        ServiceClient.notifyConnected(this.owner.client);
        ServiceClient.resetState(this.owner.client);
        // run every task queued while the service was not yet bound
        for (Runnable runnable : (List<Runnable>) ServiceClient.pendingTasks(this.owner.client)) {
            runnable.run();
        }
        // Cleared only after every queued task has run, so none is skipped and a later run of this
        // step does not replay them.
        ServiceClient.pendingTasks(this.owner.client).clear();
    }
}
