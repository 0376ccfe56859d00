/*
 * Drains stored events by asking the scheduler to handle each transport target. drainQueue returns
 * at once; on the executor it enters SectionGuard.runGuarded, and inside it lists every
 * TransportTarget in the EventStore and calls schedule with 1 for each.
 */
package o;

import java.util.concurrent.Executor;

public class JobEngine {
    private final SectionGuard badge;
    private final ContextScheduler binder;
    private final Executor executor;
    private final EventStore enqueuer;

    @Injectable
    JobEngine(Executor executor, EventStore eventStore, ContextScheduler binder, SectionGuard badge) {
        this.executor = executor;
        this.enqueuer = eventStore;
        this.binder = binder;
        this.badge = badge;
    }

    public void drainQueue() {
        this.executor.execute(() -> this.badge.runGuarded(() -> {
            for (TransportTarget transportContext : this.enqueuer.getTransportContexts()) {
                this.binder.schedule(transportContext, 1);
            }
            return null;
        }));
    }
}
