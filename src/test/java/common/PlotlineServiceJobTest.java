/*
 * Checks how a JS event travels through the app's JSI module. The test swaps its own React context
 * into the app's ReactInstanceManager and builds the native module registry from the manager's
 * packages. It then calls sendEvent with no destination named and waits until the context's device
 * event emitter receives PLOTLINE_EVENT. The emitted maps are React native maps, read back through
 * the JavaArguments shadows that @Config installs, so their contents can be inspected in a JVM
 * test.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.react.D11ReactJSIModuleImpl;
import com.app.dream11.start.JavaArguments;
import com.facebook.react.NativeModuleRegistryBuilder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

/**
 * An event that JS sends with no destination named goes to every destination, Plotline's among them:
 * JS hears it back as PLOTLINE_EVENT with its name and properties.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {JavaArguments.NativeMapValues.class, JavaArguments.ReadableNativeMapValues.class, JavaArguments.WritableNativeMapValues.class})
public class PlotlineServiceJobTest {
    @Test
    public void anEventForEveryDestinationReachesJsAsAPlotlineEvent() throws Exception {
        // A concurrent map, so entries put by the emitter on any thread are visible to the polling
        // loop below.
        Map<String, Object> sent = new ConcurrentHashMap<>();
        // React's running context: its event emitter hands what native sends to JS to the test
        ReactApplicationContext js = new ReactApplicationContext(RuntimeEnvironment.getApplication()) {
            @Override
            public boolean hasActiveReactInstance() {
                return true;
            }

            @Override
            public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
                // Every requested JS module type gets the same lambda cast to that type, so only
                // calls made through the RCTDeviceEventEmitter interface work; each emit is stored
                // under its event name, and a repeated name overwrites the earlier data.
                return type.cast((DeviceEventManagerModule.RCTDeviceEventEmitter) (name, data) -> sent.put(name, data));
            }
        };
        ReactInstanceManager manager = DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        // The manager's current-context field is private, so it is set through reflection;
        // afterwards the manager hands out the test's context as its current one.
        Field current = ReactInstanceManager.class.getDeclaredField("mCurrentReactContext");
        current.setAccessible(true);
        current.set(manager, js);
        NativeModuleRegistryBuilder registry = new NativeModuleRegistryBuilder(js, manager);
        for (ReactPackage reactPackage : manager.getPackages()) {
            registry.processPackage(reactPackage);
        }
        // The registry is looked up by module name, so this cast holds only while
        // D11ReactJSIModuleImpl.NAME is the name under which that class is registered.
        D11ReactJSIModuleImpl module = (D11ReactJSIModuleImpl) registry.build().getModule(D11ReactJSIModuleImpl.NAME);

        HashMap<String, Serializable> properties = new HashMap<>();
        properties.put("matchId", "7");
        module.sendEvent("match_joined", properties);

        // Delivery is asynchronous: each pass sleeps 20 ms and idles the main looper, for up to 10
        // seconds, and the assertion below prints the event names that did arrive.
        for (long end = System.currentTimeMillis() + 10_000; !sent.containsKey("PLOTLINE_EVENT") && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(sent.keySet().toString(), sent.containsKey("PLOTLINE_EVENT"));
        Map<String, Object> event = values(sent.get("PLOTLINE_EVENT"));
        assertEquals("match_joined", event.get("eventName"));
        assertEquals("7", values(event.get("eventProperties")).get("matchId"));
    }

    /** What a map that the app hands JS holds (kept by the start's shadow of React's native maps). */
    private static Map<String, Object> values(Object map) {
        // Shadow.extract returns the shadow Robolectric attached to the map object, and its values
        // field holds the map's entries.
        return Shadow.<JavaArguments.NativeMapValues>extract(map).values;
    }
}
