package shared;

import com.apollographql.apollo.subscription.OnSubscriptionManagerStateChangeListener;

/**
 * The lifecycle of the GraphQL subscriptions' transport (Apollo's subscription manager) as
 * shared.DisabledSubscriptionController implements it.
 */
public interface SubscriptionController {
    void start();

    void stop();

    void addOnStateChangeListener(OnSubscriptionManagerStateChangeListener onStateChangeListener);

    void removeOnStateChangeListener(OnSubscriptionManagerStateChangeListener onStateChangeListener);
}
