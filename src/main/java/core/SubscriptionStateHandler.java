package core;

import com.apollographql.apollo.subscription.SubscriptionManagerState;

/**
 * What the subscription connection manager (o.SubscriptionConnectionManager, which names it
 * registerKey) hears of the WebSocket: the state it is now in.
 */
public interface SubscriptionStateHandler {
    void onStateChange(SubscriptionManagerState state);

    static void handleStateChange(SubscriptionStateHandler handler, SubscriptionManagerState state) {
        handler.onStateChange(state);
    }
}
