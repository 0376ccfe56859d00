package common;

/**
 * The clock the app reads; the Application supplies it.
 */
public interface TimeProvider {
    long getCurrentTime();
}
