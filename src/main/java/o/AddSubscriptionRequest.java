package o;

/**
 * Settings of a request that adds a subscription.
 */
public interface AddSubscriptionRequest {
    long getCallTimeout();
}
