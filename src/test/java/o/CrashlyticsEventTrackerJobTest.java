/*
 * Builds the React native-module registry the way the app's React host does, by running every
 * package of its instance manager through a NativeModuleRegistryBuilder. It then calls trackEvent
 * on the attribution module and polls for the Crashlytics log entry. The event is handled off the
 * test's own call, so the test alternates short sleeps with idling Robolectric's main looper until
 * the message shows up or ten seconds pass.
 */
package o;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.react.D11ReactNativeAttributionModuleImpl;
import com.facebook.react.NativeModuleRegistryBuilder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The Crashlytics destination: an event that JS sends to "crashlytics" through the app's attribution
 * module makes the Crashlytics tracker, which leaves the event's name in the crash reporter's log.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.dream11.react")
public class CrashlyticsEventTrackerJobTest {

    @Test
    public void anEventForCrashlyticsLeavesItsNameInTheCrashLog() throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        ReactInstanceManager manager = DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        NativeModuleRegistryBuilder registry = new NativeModuleRegistryBuilder(context, manager);
        // Every package is processed so the registry holds the same modules JS would see, and
        // getModule then finds the attribution module by its registered name.
        for (ReactPackage reactPackage : manager.getPackages()) {
            registry.processPackage(reactPackage);
        }
        D11ReactNativeAttributionModuleImpl module =
                (D11ReactNativeAttributionModuleImpl) registry.build().getModule("D11AttributionModule");

        module.trackEvent("Team Created", JavaOnlyMap.of("matchId", "7"), JavaOnlyArray.of("crashlytics"));

        // The wait is bounded: it ends once the name is logged or after 10 000 ms, and the
        // assertion below tells which of the two happened.
        for (long end = System.currentTimeMillis() + 10_000; !logged("Team Created") && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The failure message is the whole Crashlytics tag log, so a timeout shows what was logged
        // instead.
        assertTrue(String.valueOf(ShadowLog.getLogsForTag("Crashlytics")), logged("Team Created"));
    }

    /**
     * Only an exact match of a log item's message under the Crashlytics tag counts, so a partial
     * or differently cased name returns false.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Crashlytics")) {
            if (message.equals(item.msg)) return true;
        }
        return false;
    }
}
