/*
 * Joins the control and state interfaces into one type that declares no members of its own.
 */
package o;

public interface Subscription extends SubscriptionControl, SubscriptionState {
}
