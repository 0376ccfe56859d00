/*
 * Holds two shared sentinel markers and converts between nanoseconds and milliseconds.
 */
package app;

public final class DelayUtils {
    private static final Sentinel REMOVED_TASK = new Sentinel("REMOVED_TASK");
    private static final Sentinel CLOSED_EMPTY = new Sentinel("CLOSED_EMPTY");

    public static final Sentinel getClosedEmpty() {
        return CLOSED_EMPTY;
    }

    public static final Sentinel getRemovedTask() {
        return REMOVED_TASK;
    }

    public static final long nanosToMillis(long nanos) {
        // Truncates toward zero, so 1,999,999 ns gives 1.
        return nanos / 1000000;
    }

    // Saturates at Long.MAX_VALUE instead of overflowing.
    public static final long millisToNanos(long millis) {
        if (millis <= 0) {
            return 0;
        }
        // The cutoff is Long.MAX_VALUE / 1,000,000 rounded down, so every smaller input multiplies
        // without overflow.
        return millis >= 9223372036854L ? Long.MAX_VALUE : millis * 1000000;
    }
}
