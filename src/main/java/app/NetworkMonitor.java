package app;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the device's network and tells its listeners each new state (app.NetworkCallbackMonitor
 * watches through ConnectivityManager's callbacks).
 */
public abstract class NetworkMonitor {
    public interface Listener {
        void onStateChanged(NetworkStatus.State state);
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    protected abstract void startMonitoring();

    protected abstract void stopMonitoring();

    public abstract void shutdown();

    public void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    protected void publishState(NetworkStatus.State state) {
        for (Listener listener : this.listeners) {
            listener.onStateChanged(state);
        }
    }
}
