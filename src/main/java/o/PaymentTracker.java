package o;

/**
 * The type of the payment flows' event trackers (PaymentAnalytics hands itself out as one).
 */
public interface PaymentTracker {
}
