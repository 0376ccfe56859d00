package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.react.D11ReactNativeAttributionModuleImpl;
import com.facebook.react.NativeModuleRegistryBuilder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * The Firebase destination: an event that JS sends to "firebase" through the app's attribution module
 * makes the Firebase tracker, which logs it to Firebase Analytics (watched here through a shadow) under its
 * name without spaces, and keeps Firebase's app instance id as the user's pseudo id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.app.dream11.react", "com.google.firebase.analytics"},
        shadows = FirebaseAnalyticsTrackerJobTest.ShadowFirebaseAnalytics.class)
public class FirebaseAnalyticsTrackerJobTest {

    @Test
    public void anEventForFirebaseIsLoggedToFirebaseAnalytics() throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        ReactInstanceManager manager = DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        NativeModuleRegistryBuilder registry = new NativeModuleRegistryBuilder(context, manager);
        for (ReactPackage reactPackage : manager.getPackages()) {
            registry.processPackage(reactPackage);
        }
        D11ReactNativeAttributionModuleImpl module =
                (D11ReactNativeAttributionModuleImpl) registry.build().getModule("D11AttributionModule");

        module.trackEvent("Team Created", JavaOnlyMap.of("matchId", "7"), JavaOnlyArray.of("firebase"));

        for (long end = System.currentTimeMillis() + 10_000; ShadowFirebaseAnalytics.LOGGED.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[TeamCreated matchId=7]", ShadowFirebaseAnalytics.LOGGED.toString());
        assertEquals("app-instance-1", DreamApplication.getInstance().getUserPrefs().getString("user_pseudo_id", ""));
    }

    /** Firebase Analytics as the tracker reaches it, keeping what is logged. */
    @Implements(FirebaseAnalytics.class)
    public static class ShadowFirebaseAnalytics {
        static final List<String> LOGGED = new CopyOnWriteArrayList<>();

        @Implementation
        protected static FirebaseAnalytics getInstance(Context context) {
            return Shadow.newInstanceOf(FirebaseAnalytics.class);
        }

        @Implementation
        protected void logEvent(String name, Bundle params) {
            LOGGED.add(name + " matchId=" + params.getString("matchId"));
        }

        @Implementation
        protected Task<String> getAppInstanceId() {
            return Tasks.forResult("app-instance-1");
        }

        @Implementation
        protected void setUserProperty(String name, String value) {
        }
    }
}
