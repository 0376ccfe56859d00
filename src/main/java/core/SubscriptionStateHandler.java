package core;

import com.apollographql.apollo.subscription.SubscriptionManagerState;

/**
 * What the subscription connection manager (o.SubscriptionConnectionManager, its registerKey) hears of the WebSocket: the state it is now in.
 */
public interface SubscriptionStateHandler {
    void onStateChange(SubscriptionManagerState state);

    static void handleStateChange(SubscriptionStateHandler handler, SubscriptionManagerState state) {
        handler.onStateChange(state);
    }
}
