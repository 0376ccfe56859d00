package o;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

/**
 * The network listeners' registry of {@link ConnectivityInfo} (ListenerRegistry is the player's
 * interface in this package): listeners hear of each change of the device's default network while
 * one is added.
 */
public abstract class NetworkListenerRegistry {

    public interface Listener {
        void onEvent(Event event);
    }

    /** A change of the default network. */
    public static final class Event {
    }

    public static NetworkListenerRegistry create(Context context) {
        return new DefaultNetworkGate(context);
    }

    public abstract void addListener(Listener listener);

    public abstract void removeListener(Listener listener);

    public void release() {
    }

    /** Watches the default network only while it has listeners. */
    static final class DefaultNetworkGate extends ListenerGate {
        private final ConnectivityManager connectivityManager;
        private boolean watching;
        private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                notifyListeners(new Event());
            }

            @Override
            public void onLost(Network network) {
                notifyListeners(new Event());
            }
        };

        DefaultNetworkGate(Context context) {
            connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        @Override
        protected void onActive() {
            connectivityManager.registerDefaultNetworkCallback(callback);
            watching = true;
        }

        @Override
        protected void onInactive() {
            connectivityManager.unregisterNetworkCallback(callback);
            watching = false;
        }

        @Override
        public void release() {
            if (watching) {
                onInactive();
            }
        }
    }
}
