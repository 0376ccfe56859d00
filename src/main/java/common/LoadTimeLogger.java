package common;

/**
 * Records how long the steps of a launch take.
 */
public interface LoadTimeLogger {
    void logLoadTime(String key, long timeInMillis);

    void markLoadTime(String key);
}
