package o;

import com.bumptech.glide.manager.ConnectivityMonitor;

/**
 * The connectivity monitor when the app may not read the network state (o.DefaultConnectivityMonitorFactory): it
 * never reports a change.
 */
final class TrustedWebActivityDisplayMode implements ConnectivityMonitor {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
