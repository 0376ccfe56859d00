/*
 * Declares two operations: request a count of items, and cancel.
 */
package o;

public interface StreamSubscription {
    void request(long n);
    void cancel();
}
