/*
 * Adapts SubscriptionStateCallback to SubscriptionStateHandler: each state change goes to the
 * handler's static handleStateChange with only the new state, and the previous state is dropped.
 */
package core;

import com.apollographql.apollo.subscription.SubscriptionManagerState;

public final class SubscriptionStateForwarder implements SubscriptionStateCallback {
    public final SubscriptionStateHandler delegate;

    public SubscriptionStateForwarder(SubscriptionStateHandler handler) {
        this.delegate = handler;
    }

    @Override
    public final void onStateChanged(SubscriptionManagerState fromState, SubscriptionManagerState toState) {
        SubscriptionStateHandler.handleStateChange(this.delegate, toState);
    }
}
