/*
 * Declares a handle exposing details, state, status, typed lookup by key, and visibility.
 */
package o;

public interface MessageHandle {
    ChecksSdkIntAtLeast getDetails();

    MessageState getState();

    DimenRes getStatus();

    <T> T get(String key, Class<T> type);

    void setVisible(boolean visible);
}
