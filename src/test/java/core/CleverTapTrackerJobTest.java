/*
 * Checks that a JS event sent to the "clevertap" destination through the attribution module leads
 * to the app's notification channels being created. The test sets CleverTap credentials, builds
 * the native module registry from the app's React packages, and calls trackEvent on the module. It
 * then waits for the "payments" channel to appear. The "matchalerts" channel is then checked for
 * its group and high importance.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.react.D11ReactNativeAttributionModuleImpl;
import com.clevertap.android.sdk.CleverTapAPI;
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

/**
 * The CleverTap destination: an event that JS sends to "clevertap" through the app's attribution
 * module makes the CleverTap tracker, which sets up the app's notification channels in CleverTap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.dream11.react")
public class CleverTapTrackerJobTest {

    @Test
    public void anEventForCleverTapSetsUpItsTrackerWithTheAppsChannels() throws Exception {
        // The app's CleverTap account (its own settings are hidden strings of the app's config).
        CleverTapAPI.changeCredentials("TEST-ACCOUNT", "TEST-TOKEN");
        // A new React context is enough here because trackEvent is called directly on the module
        // taken from the registry.
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        ReactInstanceManager manager = DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        // The registry collects the modules of every package the manager holds, and the
        // attribution module is then fetched by its registered name "D11AttributionModule".
        NativeModuleRegistryBuilder registry = new NativeModuleRegistryBuilder(context, manager);
        for (ReactPackage reactPackage : manager.getPackages()) {
            registry.processPackage(reactPackage);
        }
        D11ReactNativeAttributionModuleImpl module =
                (D11ReactNativeAttributionModuleImpl) registry.build().getModule("D11AttributionModule");

        // The third argument lists the destinations; here it names only "clevertap".
        module.trackEvent("TeamCreated", JavaOnlyMap.of("matchId", "7"), JavaOnlyArray.of("clevertap"));

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Channel creation is asynchronous, so this polls every 20 ms for up to 10 seconds; the
        // wait ends on "payments" only, and the asserts below report if either channel is still
        // missing.
        for (long end = System.currentTimeMillis() + 10_000; notifications.getNotificationChannel("payments") == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        NotificationChannel matchAlerts = notifications.getNotificationChannel("matchalerts");
        assertNotNull(matchAlerts);
        // The channel's group and importance are checked too, not only its presence, so a channel
        // made with other settings fails.
        assertEquals("dream11.category", matchAlerts.getGroup());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, matchAlerts.getImportance());
        assertNotNull(notifications.getNotificationChannel("payments"));
    }
}
