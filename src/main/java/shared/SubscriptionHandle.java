package shared;

/**
 * The subscriptions a presenter hands to its screen: disposing it stops every callback.
 */
public interface SubscriptionHandle extends io.reactivex.disposables.Disposable, o.Disposable {
}
