/*
 * Tracks network connectivity for a React context by listening for the connectivity broadcast and
 * turning the active network into a connection type, a cellular generation and a connected flag.
 * startListening registers the inner receiver, marks it as registered and pushes the current state
 * at once. Each matching broadcast then recomputes the state through updateNetworkState, which
 * passes the result to the base class's updateConnectionState. stopListening unregisters only when
 * the receiver's flag says it is registered, so that flag must stay in step with the real
 * registration.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.react.bridge.ReactApplicationContext;
import com.reactnativecommunity.netinfo.types.CellularGeneration;
import com.reactnativecommunity.netinfo.types.ConnectionType;

public class ConnectivityModule extends ConnectivityBase {
    private final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();

    public ConnectivityModule(final ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void startListening() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getReactContext().registerReceiver(connectivityReceiver, filter);
        connectivityReceiver.setRegistered(true);
        // Reports the state right away, so listeners get a value before the first broadcast
        // arrives.
        updateNetworkState();
    }

    @Override
    public void stopListening() {
        // Guards against unregistering a receiver that is not registered, which Android rejects
        // with IllegalArgumentException.
        if (connectivityReceiver.isRegistered()) {
            getReactContext().unregisterReceiver(connectivityReceiver);
            connectivityReceiver.setRegistered(false);
        }
    }

    private void updateNetworkState() {
        ConnectionType type;
        CellularGeneration cellularGeneration = null;
        boolean isConnected = false;

        try {
            NetworkInfo networkInfo = getConnectivityManager().getActiveNetworkInfo();

            // A null network info and a disconnected one both map to NONE, with isConnected left
            // false.
            if (networkInfo == null || !networkInfo.isConnected()) {
                type = ConnectionType.NONE;
            } else {
                isConnected = networkInfo.isConnected();

                switch (networkInfo.getType()) {
                    case ConnectivityManager.TYPE_MOBILE:
                    case ConnectivityManager.TYPE_MOBILE_DUN:
                        type = ConnectionType.CELLULAR;
                        // Only the cellular branch sets a generation; every other branch leaves it
                        // null.
                        cellularGeneration = CellularGeneration.fromNetworkInfo(networkInfo);
                        break;
                    case ConnectivityManager.TYPE_WIFI:
                        type = ConnectionType.WIFI;
                        break;
                    case ConnectivityManager.TYPE_WIMAX:
                        type = ConnectionType.WIMAX;
                        break;
                    case ConnectivityManager.TYPE_ETHERNET:
                        type = ConnectionType.ETHERNET;
                        break;
                    case ConnectivityManager.TYPE_BLUETOOTH:
                        type = ConnectionType.BLUETOOTH;
                        break;
                    case ConnectivityManager.TYPE_VPN:
                        type = ConnectionType.VPN;
                        break;
                    default:
                        type = ConnectionType.UNKNOWN;
                        break;
                }
            }
        } catch (SecurityException e) {
            // If the system refuses access with a SecurityException, the type falls back to
            // UNKNOWN and isConnected stays false.
            type = ConnectionType.UNKNOWN;
        }

        updateConnectionState(type, cellularGeneration, isConnected);
    }

    class ConnectivityReceiver extends BroadcastReceiver {
        private boolean registered = false;

        public void setRegistered(boolean b) {
            registered = b;
        }

        public boolean isRegistered() {
            return registered;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Any other action, or a null one, is ignored, so only connectivity changes trigger a
            // recompute.
            if (action != null && action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                updateNetworkState();
            }
        }
    }
}
