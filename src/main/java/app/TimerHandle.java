package app;

/**
 * A timer that was started; cancel stops it from firing.
 */
public interface TimerHandle {
    void cancel();
}
