/*
 * Hands events to the dispatcher's executor. enqueue stores one PendingEvent in a private queue
 * and submits this object as a task, and each run takes one event out and passes it to deliver.
 * Runs pair one to one with enqueues, and a run that finds nothing queued throws.
 */
package o;

class EventPoster implements Runnable, EventEnqueuer {
    private final EventDispatcher dispatcher;
    private final PendingEventQueue queue;

    EventPoster(EventDispatcher asyncExecutor) {
        this.dispatcher = asyncExecutor;
        this.queue = new PendingEventQueue();
    }

    @Override
    public void enqueue(SubscriptionRecord causePayload, Object event) {
        this.queue.offer(PendingEvent.obtain(causePayload, event));
        this.dispatcher.executor().execute(this);
    }

    @Override
    public void run() {
        PendingEvent pendingPost = this.queue.poll();
        if (pendingPost == null) {
            throw new IllegalStateException("No pending post available");
        }
        this.dispatcher.deliver(pendingPost);
    }
}
