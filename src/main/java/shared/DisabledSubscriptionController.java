/*
 * Implements SubscriptionController so that any attempt to use subscriptions fails at once with an
 * IllegalStateException. The exception's message names the missing transport factory and the
 * builder method that adds one.
 */
package shared;

import com.apollographql.apollo.subscription.OnSubscriptionManagerStateChangeListener;

import kotlin.jvm.internal.Intrinsics;

// Used when no subscription transport is configured: every operation except stop fails.
public final class DisabledSubscriptionController
implements SubscriptionController {
    /**
     * Every throwing method uses this one string, so editing it changes the error text of all
     * three.
     */
    private final String message = "No `SubscriptionTransport.Factory` found, please add one to your `ApolloClient` with `ApolloClient.Builder.subscriptionTransportFactory`";

    @Override
    public void start() {
        throw new IllegalStateException(this.message);
    }

    @Override
    public void stop() {
    }

    @Override
    public void addOnStateChangeListener(OnSubscriptionManagerStateChangeListener onStateChangeListener) {
        // A null listener fails this check first and never reaches the IllegalStateException
        // below.
        Intrinsics.checkNotNullParameter(onStateChangeListener, "onStateChangeListener");
        throw new IllegalStateException(this.message);
    }

    @Override
    public void removeOnStateChangeListener(OnSubscriptionManagerStateChangeListener onStateChangeListener) {
        Intrinsics.checkNotNullParameter(onStateChangeListener, "onStateChangeListener");
        throw new IllegalStateException(this.message);
    }
}
