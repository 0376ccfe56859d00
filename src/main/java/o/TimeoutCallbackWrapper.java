/*
 * wrap pairs a callback with a timeout. It schedules the wrapping TimeoutCallback on the
 * DelayedExecutor to run after timeoutDurationMs, and returns that wrapper for the caller to use
 * in place of the original, so the first of result or timeout wins.
 */
package o;

public class TimeoutCallbackWrapper {
    private DelayedExecutor timeoutScheduler;

    public StoreCallback wrap(StoreCallback callback, int timeoutDurationMs, String name) {
        TimeoutCallback callbackWrapper = new TimeoutCallback(callback, timeoutDurationMs, name);
        this.timeoutScheduler.schedule(callbackWrapper, timeoutDurationMs, "CallbackWithTimeout.wrap");
        return callbackWrapper;
    }

    public TimeoutCallbackWrapper(DelayedExecutor timeoutScheduler) {
        this.timeoutScheduler = timeoutScheduler;
    }
}
