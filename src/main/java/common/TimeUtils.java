package common;

/**
 * The clock and time format of the app.
 */
public final class TimeUtils {
    private static volatile boolean is24HourFormat;

    private TimeUtils() {
    }

    public static void setIs24HourFormat(boolean value) {
        is24HourFormat = value;
    }

    /** Now, in milliseconds (the events' timestamp). */
    /** The time now (ms), as the chat window reads it. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
