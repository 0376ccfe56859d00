/*
 * Wraps a ReactApplicationContext that reports a live instance and answers every JS module lookup
 * with a lambda emitter. That emitter records each payload in order and ignores the event name.
 * The shadowed ConnectivityManager is on Wi-Fi when listening starts. It is then switched to LTE
 * mobile, a connectivity broadcast is sent, and idling the main looper delivers it.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The netinfo receiver tells JS each new network, by @react-native-community/netinfo's types. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = com.app.dream11.start.JavaArguments.class)
public class ConnectivityModuleJobTest {
    @Test
    public void jsHearsEachNewNetworkWithACellularOnesGeneration() {
        List<ReadableMap> states = new ArrayList<>();
        ReactApplicationContext app = new ReactApplicationContext(RuntimeEnvironment.getApplication()) {
            @Override
            public boolean hasActiveReactInstance() {
                return true;
            }

            @Override
            public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
                // type.cast only succeeds because the type asked for is RCTDeviceEventEmitter; a
                // lookup of any other type would throw ClassCastException.
                return type.cast((DeviceEventManagerModule.RCTDeviceEventEmitter) (name, data) -> states.add((ReadableMap) data));
            }
        };
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Starting to listen while Wi-Fi is active accounts for the first recorded state,
        // states.get(0).
        new ConnectivityModule(app).startListening();

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();

        // Two states: one from the start of listening and one from the broadcast.
        assertEquals(2, states.size());
        assertEquals("wifi", states.get(0).getString("type"));
        assertEquals("cellular", states.get(1).getString("type"));
        // An LTE mobile network is reported under details with cellularGeneration "4g".
        assertEquals("4g", states.get(1).getMap("details").getString("cellularGeneration"));
    }
}
