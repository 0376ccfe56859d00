package app;

/**
 * Starts timers that run a task after the given milliseconds.
 */
public interface TimerInterface {
    TimerHandle createTimer(Runnable runnable, int timeoutMs);
}
