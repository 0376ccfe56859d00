package o;

/**
 * State side of a subscription.
 */
public interface SubscriptionState {
}
