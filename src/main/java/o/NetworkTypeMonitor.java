/*
 * Tracks the device's current connection kind as a small int code and tells weakly held listeners
 * when it changes. The single instance, made lazily by getInstance, registers a connectivity
 * broadcast receiver. Each broadcast recomputes the code from ConnectivityManager and passes it to
 * dispatchNetworkType, which stores it under lock and notifies listeners only when it differs.
 * When SDK_INT is at least 31, a code of 5 first goes through a telephony display-info callback
 * that can raise it to 10.
 */
package o;

import android.os.Build;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkTypeMonitor {
    private static NetworkTypeMonitor instance = null;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<WeakReference<Listener>> listeners = new CopyOnWriteArrayList<>();
    private final Object lock = new Object();
    /**
     * Starts at 0, so a first dispatch of 0 notifies no one, while register still reports 0 to a
     * new listener.
     */
    private int networkType = 0;

    public interface Listener {
        void onNetworkTypeChanged(int networkType);
    }

    public static NetworkTypeMonitor getInstance(Context context) {
        NetworkTypeMonitor networkTypeMonitor;
        // The class-level lock keeps two threads from both building an instance; only the context
        // from the first call is used, and later contexts are ignored.
        synchronized (NetworkTypeMonitor.class) {
            if (instance == null) {
                instance = new NetworkTypeMonitor(context);
            }
            networkTypeMonitor = instance;
        }
        return networkTypeMonitor;
    }

    private NetworkTypeMonitor(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new ConnectivityReceiver(), filter);
    }

    public void register(final Listener listener) {
        // Dead references are pruned first so the list does not grow with each collected listener.
        // Registering the same listener twice gives it two entries and two calls per change.
        pruneListeners();
        this.listeners.add(new WeakReference<>(listener));
        // The current code is posted to the main thread, so a new listener learns it
        // asynchronously even if it never changes again.
        this.mainHandler.post(() -> listener.onNetworkTypeChanged(getNetworkType()));
    }

    public int getNetworkType() {
        int i;
        synchronized (this.lock) {
            i = this.networkType;
        }
        return i;
    }

    private void pruneListeners() {
        // CopyOnWriteArrayList iterators walk a snapshot, so removing entries during the loop is
        // allowed and does not throw.
        Iterator<WeakReference<Listener>> it = this.listeners.iterator();
        while (it.hasNext()) {
            WeakReference<Listener> ref = it.next();
            if (ref.get() == null) {
                this.listeners.remove(ref);
            }
        }
    }

    private void dispatchNetworkType(int updatedNetworkType) {
        synchronized (this.lock) {
            if (this.networkType == updatedNetworkType) {
                return;
            }
            this.networkType = updatedNetworkType;
        }
        // Listeners are called outside the lock, on the dispatching thread; an entry whose
        // listener has been collected is removed instead of called.
        Iterator<WeakReference<Listener>> it = this.listeners.iterator();
        while (it.hasNext()) {
            WeakReference<Listener> ref = it.next();
            Listener listener = ref.get();
            if (listener != null) {
                listener.onNetworkTypeChanged(updatedNetworkType);
            } else {
                this.listeners.remove(ref);
            }
        }
    }

    static int currentNetworkType(Context context) {
        return computeNetworkType(context);
    }

    /**
     * Returns 0 when the connectivity service is missing or refuses access with a
     * SecurityException, and 1 when no network is connected. Otherwise getType is mapped: 1 gives
     * 2, 6 gives 5, 9 gives 7, types 0, 4 and 5 go through mapSubtype, and any other type, such as
     * 3, gives 8.
     */
    private static int computeNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            return 0;
        }
        NetworkInfo networkInfo;
        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return 0;
        }
        if (networkInfo != null && networkInfo.isConnected()) {
            int type = networkInfo.getType();
            if (type != 0) {
                if (type == 1) {
                    return 2;
                }
                if (type != 4 && type != 5) {
                    if (type != 6) {
                        return type != 9 ? 8 : 7;
                    }
                    return 5;
                }
            }
            return mapSubtype(networkInfo);
        }
        return 1;
    }

    private static int mapSubtype(NetworkInfo networkInfo) {
        // For example, subtype 13 gives 5, 18 gives 2, 1 or 2 give 3, and an unlisted subtype such
        // as 21 gives 6.
        switch (networkInfo.getSubtype()) {
            case 0:
            case 16:
                return 6;
            case 1:
            case 2:
                return 3;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
            case 15:
            case 17:
                return 4;
            case 13:
                return 5;
            case 18:
                return 2;
            case 19:
            default:
                return 6;
            case 20:
                // Subtype 20 yields 9 only when Build.VERSION.SDK_INT is at least 29, and 0
                // otherwise.
                return Build.VERSION.SDK_INT >= 29 ? 9 : 0;
        }
    }

    final class ConnectivityReceiver extends BroadcastReceiver {
        private ConnectivityReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            int currentNetworkType = NetworkTypeMonitor.currentNetworkType(context);
            // When Build.VERSION.SDK_INT is at least 31, a code of 5 is not dispatched directly.
            // The telephony callback decides between 5 and 10.
            if (Build.VERSION.SDK_INT >= 31 && currentNetworkType == 5) {
                TelephonyCallbackHelper.register(context, NetworkTypeMonitor.this);
            } else {
                NetworkTypeMonitor.this.dispatchNetworkType(currentNetworkType);
            }
        }
    }

    static final class TelephonyCallbackHelper {
        TelephonyCallbackHelper() {
        }

        /**
         * Registers a display-info callback on the main executor and then unregisters it straight
         * away. If any step throws a RuntimeException, code 5 is dispatched unchanged instead.
         */
        public static void register(Context context, final NetworkTypeMonitor networkTypeMonitor) {
            try {
                TelephonyManager telephonyManager = common.Preconditions.checkNotNull((TelephonyManager) context.getSystemService("phone"));
                DisplayInfoCallback listener = new DisplayInfoCallback(networkTypeMonitor);
                telephonyManager.registerTelephonyCallback(context.getMainExecutor(), listener);
                telephonyManager.unregisterTelephonyCallback(listener);
            } catch (RuntimeException e) {
                networkTypeMonitor.dispatchNetworkType(5);
            }
        }

        static final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
            private final NetworkTypeMonitor monitor;

            public DisplayInfoCallback(NetworkTypeMonitor networkTypeMonitor) {
                this.monitor = networkTypeMonitor;
            }

            @Override
            public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
                int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
                // Override types 3, 4 and 5 are the 5G ones.
                boolean isFiveGOverride = overrideNetworkType == 3 || overrideNetworkType == 4 || overrideNetworkType == 5;
                // Any other override value keeps code 5, which notifies listeners only if the
                // stored code differs.
                this.monitor.dispatchNetworkType(isFiveGOverride ? 10 : 5);
            }
        }
    }
}
