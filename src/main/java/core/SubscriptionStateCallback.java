/*
 * Lets a listener implement onStateChanged, which Apollo reaches through the default onStateChange
 * with both states passed on unchanged.
 */
package core;

import com.apollographql.apollo.subscription.OnSubscriptionManagerStateChangeListener;
import com.apollographql.apollo.subscription.SubscriptionManagerState;

/** Apollo's subscription state listener, for SubscriptionStateForwarder. */
public interface SubscriptionStateCallback extends OnSubscriptionManagerStateChangeListener {
    void onStateChanged(SubscriptionManagerState fromState, SubscriptionManagerState toState);

    /**
     * Apollo calls this method, so overriding it bypasses onStateChanged.
     */
    @Override
    default void onStateChange(SubscriptionManagerState fromState, SubscriptionManagerState toState) {
        onStateChanged(fromState, toState);
    }
}
