/*
 * Source that hands itself to each subscriber as the subscription and keeps a running total of
 * requested items under its own lock.
 */
package o;

public class RequestCounter extends ReactiveSource<ReactiveSource<StreamItem>> implements StreamSubscription {
    static {
        ClassRegistry.register(RequestCounter.class);
    }

    private long requested;

    @Override
    public void cancel() {

    }

    RequestCounter() {
    }

    @Override
    protected void handleSubscribe(final StreamSubscriber<? super ReactiveSource<StreamItem>> mostRecent) {
        mostRecent.onSubscribe(this);
    }

    public void request(long n) {
        synchronized (this) {
            // The update happens inside the monitor, so concurrent requests are combined one at a
            // time.
            requested = RequestMath.add(requested, n);
            // Threads waiting on this monitor are woken only when the new total equals n.
            if (requested == n) {
                notifyAll();
            }
        }
    }
}
