// Stand-in for @react-native-community/netinfo's connectivity receiver base (npm package, not served),
// which o/ConnectivityModule extends: it holds the React context and the platform's
// connectivity manager, and tells JS each change of the network state ("netInfo.networkStatusDidChange":
// the type, whether connected, and a cellular network's generation).
package o;

import android.content.Context;
import android.net.ConnectivityManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.reactnativecommunity.netinfo.types.CellularGeneration;
import com.reactnativecommunity.netinfo.types.ConnectionType;

public abstract class ConnectivityBase {
    private final ReactApplicationContext reactContext;
    private final ConnectivityManager connectivityManager;
    private ConnectionType connectionType = ConnectionType.UNKNOWN;
    private CellularGeneration cellularGeneration;
    private boolean isConnected;

    protected ConnectivityBase(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
        this.connectivityManager = (ConnectivityManager) reactContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public abstract void startListening();

    public abstract void stopListening();

    protected ReactApplicationContext getReactContext() {
        return reactContext;
    }

    protected ConnectivityManager getConnectivityManager() {
        return connectivityManager;
    }

    /** Tells JS of a new state; the same state again is not told. */
    protected void updateConnectionState(ConnectionType type, CellularGeneration generation, boolean connected) {
        if (type == connectionType && generation == cellularGeneration && connected == isConnected) {
            return;
        }
        connectionType = type;
        cellularGeneration = generation;
        isConnected = connected;
        if (!reactContext.hasActiveReactInstance()) {
            return;
        }
        WritableMap details = Arguments.createMap();
        if (generation != null) {
            details.putString("cellularGeneration", generation.label);
        }
        WritableMap state = Arguments.createMap();
        state.putString("type", type.label);
        state.putBoolean("isConnected", connected);
        state.putMap("details", details);
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("netInfo.networkStatusDidChange", state);
    }
}
