/*
 * Callback with two string-receiving paths, a main value and an alternate value.
 */
package o;

public interface ValueOrAlternateCallback {
    void onAlternateValue(String value);

    void onValue(String value);
}
