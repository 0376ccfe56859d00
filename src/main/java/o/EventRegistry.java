/*
 * Declares registering a listener under an int id, and the listener's event callback.
 */
package o;

public interface EventRegistry {
    public interface Listener {
        void onEvent(int listenerId, EventSource.Event eventName);
    }

    void register(int listenerId, Listener listener);
}
