package o;

import io.reactivex.internal.subscriptions.EmptySubscription;

public final class isHeading extends isTouchExplorationEnabled<Object> implements ScalarValueSource<Object> {
    public static final isTouchExplorationEnabled<Object> INSTANCE = new isHeading();

    // Completes every subscriber at once without emitting anything.
    @Override
    public void values(onDetach<? super Object> subscriber) {
        EmptySubscription.complete(subscriber);
    }

    private isHeading() {
    }

    @Override
    public Object call() {
        return null;
    }
}
