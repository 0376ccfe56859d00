/*
 * A single shared Flowable that completes every subscriber at once and never emits; as a scalar
 * source, call returns null.
 */
package o;

import io.reactivex.internal.subscriptions.EmptySubscription;

public final class FlowableEmpty extends AbstractFlowable<Object> implements ScalarValueSource<Object> {
    public static final AbstractFlowable<Object> INSTANCE = new FlowableEmpty();

    // Completes every subscriber at once without emitting anything.
    @Override
    public void values(FlowableSubscriber<? super Object> subscriber) {
        EmptySubscription.complete(subscriber);
    }

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private FlowableEmpty() {
    }

    @Override
    public Object call() {
        return null;
    }
}
