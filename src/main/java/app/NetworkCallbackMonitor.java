/*
 * Tracks connectivity through a ConnectivityManager network callback and publishes
 * Connected.Available or Disconnected states via publishState. The constructor resolves a starting
 * state. startMonitoring registers the one callback instance, and stopMonitoring and shutdown
 * unregister it.
 */
package app;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

public class NetworkCallbackMonitor extends NetworkMonitor {
    private final ConnectivityManager connectivityManager;
    private final Callback callback = new Callback();
    /**
     * Last resolved state; only its class is compared, so two Connected.Available values count as
     * unchanged.
     */
    private NetworkStatus.State state;

    public NetworkCallbackMonitor(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
        this.state = resolveState();
    }

    @Override
    protected void startMonitoring() {
        // internet, foreground and validated capabilities over Wi-Fi
        NetworkRequest build = new NetworkRequest.Builder().addCapability(12).addCapability(19).addCapability(16).addTransportType(1).build();
        this.connectivityManager.registerNetworkCallback(build, this.callback);
    }

    @Override
    protected void stopMonitoring() {
        this.connectivityManager.unregisterNetworkCallback(this.callback);
    }

    public NetworkStatus.State resolveState() {
        ConnectivityManager connectivityManager = this.connectivityManager;
        // Connected.Available whenever the active network yields any capabilities; none of those
        // capabilities are inspected here.
        return connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()) != null ? new NetworkStatus.State.Connected.Available() : new NetworkStatus.State.Disconnected();
    }

    @Override
    public void shutdown() {
        try {
            // Any exception from unregistering, such as when monitoring never started, is dropped
            // so shutdown does not throw.
            stopMonitoring();
        } catch (Exception unused) {
        }
    }

    class Callback extends ConnectivityManager.NetworkCallback {
        private Callback() {
        }

        @Override // android.net.ConnectivityManager.NetworkCallback
        public void onAvailable(Network network) {
            super.onAvailable(network);
            // Publishes only when the state changes class; resolveState queries the manager
            // separately for the check, the stored value and the published value.
            if (NetworkCallbackMonitor.this.state.getClass() != NetworkCallbackMonitor.this.resolveState().getClass()) {
                NetworkCallbackMonitor monitor = NetworkCallbackMonitor.this;
                monitor.state = monitor.resolveState();
                NetworkCallbackMonitor.this.publishState(NetworkCallbackMonitor.this.resolveState());
            }
        }

        @Override // android.net.ConnectivityManager.NetworkCallback
        public void onLost(Network network) {
            super.onLost(network);
            // Unlike onAvailable, a loss always stores and publishes, even when another active
            // network keeps the state Connected.Available.
            NetworkCallbackMonitor monitor = NetworkCallbackMonitor.this;
            monitor.state = monitor.resolveState();
            NetworkCallbackMonitor.this.publishState(NetworkCallbackMonitor.this.resolveState());
        }
    }
}
