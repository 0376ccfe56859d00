package app;

/**
 * Log sink of the timer scheduler.
 */
public interface TimerLogger {
    void log(String message);
}
