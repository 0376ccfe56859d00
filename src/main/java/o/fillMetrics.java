package o;

/**
 * Callback receiving either a value or an alternate value as a string.
 */
public interface fillMetrics {
    void onAlternateValue(String value);

    void onValue(String value);
}
