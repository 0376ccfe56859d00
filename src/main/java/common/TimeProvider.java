package common;

/**
 * The clock the app reads; the Application supplies it.
 */
public interface TimeProvider {
    long getCurrentTime();

    /** The device's clock, in milliseconds, as the chat's messages and cards read it. */
    static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** The same clock. */
    static long now() {
        return currentTimeMillis();
    }
}
