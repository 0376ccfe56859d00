/*
 * Tracks whether the device has a connected network. onStart records the current state and
 * registers a receiver for connectivity broadcasts, and onStop unregisters it. The receiver
 * compares each fresh reading with the stored one and calls the listener only when the state
 * flips.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bumptech.glide.manager.ConnectivityMonitor;

/**
 * Tells Glide's listener when the device goes on or off line (o.DefaultConnectivityMonitorFactory builds it when the
 * app may read the network state): while started, each connectivity broadcast that changes the
 * state is passed on.
 */
final class DefaultConnectivityMonitor implements ConnectivityMonitor {
    private final Context context;
    private final ConnectivityListener listener;
    private boolean connected;
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // For example, stored true and a broadcast that still reads true calls nothing; a
            // reading of false calls the listener with false.
            boolean wasConnected = connected;
            connected = isConnected();
            if (wasConnected != connected) {
                listener.onConnectivityChanged(connected);
            }
        }
    };

    DefaultConnectivityMonitor(Context context, ConnectivityListener listener) {
        // The receiver is registered on the application context rather than on the context that
        // was passed in.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    private boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and no active network both read as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void onStart() {
        // Repeated onStart calls must not register the same receiver twice.
        if (registered) {
            return;
        }
        // A change that happened while stopped is not reported; this reading simply replaces the
        // stored state.
        connected = isConnected();
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registered = true;
    }

    @Override
    public void onStop() {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so the flag guards the call.
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    @Override
    public void onDestroy() {
    }
}
