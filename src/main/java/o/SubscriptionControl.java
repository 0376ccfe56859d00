package o;

/**
 * Control side of a subscription.
 */
public interface SubscriptionControl {
}
