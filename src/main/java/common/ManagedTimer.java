/*
 * Contract for a timer that reports its state, starts, resets, clears its state and compares
 * itself with another timer.
 */
package common;

public interface ManagedTimer {
    boolean isCancelled();

    boolean isActive();

    boolean isReady();

    boolean isEnabled();

    void clearState();

    void start();

    void reset();

    boolean isSameAs(ManagedTimer timer2);
}
