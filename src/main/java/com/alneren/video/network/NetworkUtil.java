/*
 * Tracks whether the device has a usable network as an int, 0 for none and 1 for connected, and
 * notifies registered listeners when that value changes. A single lazily created instance is
 * shared. register must be called with a Context before any updates arrive. On Android N and later
 * the default-network callback drives updates directly. Older versions receive connectivity
 * broadcasts and recompute the state with detectNetworkType. Both paths go through setNetworkType,
 * which fires listeners only on an actual change.
 */
package com.alneren.video.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkUtil {

    /**
     * Creates the shared instance on the first call, and later calls return that same instance.
     */
    public static NetworkUtil getInstance() {
        if (instance == null) {
            instance = new NetworkUtil();
        }
        return instance;
    }

    private static NetworkUtil instance;
    /**
     * Starts at 0, so getNetworkType reports no connection until an event arrives, and the first
     * connected event does notify listeners.
     */
    private int networkType = 0;
    /**
     * The copy-on-write list lets a listener add or remove listeners from inside
     * onNetworkTypeChanged without breaking the loop in setNetworkType.
     */
    private List<NetworkListener> listeners = new CopyOnWriteArrayList<NetworkListener>();
    private NetworkChangeReceiver receiver = new NetworkChangeReceiver();


    /**
     * Only one mechanism is registered, chosen by SDK level. networkCallback is used at N and
     * above, and the receiver field only below N.
     */
    public void register(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } else {
            IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            context.registerReceiver(receiver, intentFilter);
        }

    }

    public int getNetworkType() {
        return networkType;
    }

    public void addListener(NetworkListener listener) {
        // contains uses equals, so a listener added twice is still notified once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(NetworkListener listener) {
        listeners.remove(listener);
    }

    public void addNetworkListener(NetworkListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void setNetworkType(int type) {
        // Repeated events with the same value, such as two onAvailable calls in a row, are
        // ignored.
        if (type != networkType) {
            networkType = type;
            for (NetworkListener listener : listeners) {
                listener.onNetworkTypeChanged(networkType);
            }
        }
    }


    /**
     * Computes the current state on demand without storing it. It returns 1 only for Wi-Fi,
     * cellular or Ethernet, and 0 for no active network, any other transport, or any exception
     * thrown along the way.
     */
    public int detectNetworkType(Context context) {


        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (connectivityManager.getActiveNetwork() != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                    if (networkCapabilities != null) {

                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                            return 1;
                        }

                        return 0;
                    }
                }
            } else {
                NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
                if (null == netInfo || !netInfo.isConnected()) {
                    return 0;
                } else {
                    if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        return 1;
                    } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        return 1;
                    } else if (netInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                        return 1;
                    }
                }
            }
        } catch (Exception e) {
            return 0;
        }
        // Reached on M and later when there is no active network, and below M for a connected
        // network of another type.
        return 0;
    }


    public interface NetworkListener {
        void onNetworkTypeChanged(int type);
    }

    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

        @Override
        public void onAvailable(Network network) {
            // Any available default network counts as connected, without the transport check that
            // detectNetworkType applies.
            NetworkUtil.this.setNetworkType(1);
        }

        @Override
        public void onLost(Network network) {
            NetworkUtil.this.setNetworkType(0);

        }

        @Override
        public void onUnavailable() {
            NetworkUtil.this.setNetworkType(0);

        }

        // Blocked-status, capability, losing and link-property events leave the stored type
        // unchanged.
        @Override
        public void onBlockedStatusChanged(Network network, boolean blocked) {
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {

        }

        @Override
        public void onLosing(Network network, int maxMsToLive) {
        }

        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        }
    };


    /**
     * Declared as an inner class so it can call setNetworkType on the enclosing instance.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                if (detectNetworkType(context) == 0) {
                    NetworkUtil.this.setNetworkType(0);
                } else {
                    NetworkUtil.this.setNetworkType(1);
                }
            }
        }
    }
}
