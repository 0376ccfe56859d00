package o;

/**
 * Runs an action once after a delay in milliseconds; the name tells which caller scheduled it
 * ({@link TimeoutCallbackWrapper} times out a store callback with it).
 */
public interface DelayedExecutor {
    void schedule(Runnable action, int delayMs, String name);
}
