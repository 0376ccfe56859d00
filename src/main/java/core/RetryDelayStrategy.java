/*
 * Contract for how long to wait, in milliseconds, before a given retry attempt.
 */
package core;

public interface RetryDelayStrategy {
    long getDelayMillis(int numberOfRetry);
}
