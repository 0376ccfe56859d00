/*
 * Three tests reach the app's attribution and JSI modules through a module registry built from the
 * React host's packages, and they see Firebase Analytics only through the nested shadow. The
 * shadow records event names with their matchId, and screen names, in two static lists. It answers
 * every app-instance-id request with a fixed, already completed task, and that value is what the
 * tests expect in the user prefs under user_pseudo_id. Work the modules post to the main looper
 * runs only when a test idles that looper, so each test idles it before asserting.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.react.D11ReactJSIModuleImpl;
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
 * name without spaces, and keeps Firebase's app instance id as the user's pseudo id (also when JS asks for it);
 * a screen that JS logs for "firebase" becomes Firebase's current screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.app.dream11.react", "com.google.firebase.analytics"},
        shadows = FirebaseAnalyticsTrackerJobTest.ShadowFirebaseAnalytics.class)
public class FirebaseAnalyticsTrackerJobTest {

    // Builds a fresh registry on each call: a new ReactApplicationContext, every package of the
    // host's instance manager processed into it, then a lookup by registered name. The caller
    // casts the result to the module class it expects.
    private static Object module(String name) {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        ReactInstanceManager manager = DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        NativeModuleRegistryBuilder registry = new NativeModuleRegistryBuilder(context, manager);
        for (ReactPackage reactPackage : manager.getPackages()) {
            registry.processPackage(reactPackage);
        }
        return registry.build().getModule(name);
    }

    @Test
    public void anEventForFirebaseIsLoggedToFirebaseAnalytics() throws Exception {
        D11ReactNativeAttributionModuleImpl module = (D11ReactNativeAttributionModuleImpl) module("D11AttributionModule");

        module.trackEvent("Team Created", JavaOnlyMap.of("matchId", "7"), JavaOnlyArray.of("firebase"));

        // Waits until the shadow has recorded at least one event, for at most ten seconds, idling
        // the main looper between 20 ms sleeps so posted work can run.
        for (long end = System.currentTimeMillis() + 10_000; ShadowFirebaseAnalytics.LOGGED.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last idle runs any main-looper work still queued once the event appears, before both
        // assertions read their results.
        shadowOf(Looper.getMainLooper()).idle();
        // The expected text follows the shadow's format: the event name without its space, one
        // space, then matchId=7, taken from the Bundle the tracker built from the JS map.
        assertEquals("[TeamCreated matchId=7]", ShadowFirebaseAnalytics.LOGGED.toString());
        // The stored pseudo id is the value the shadow's getAppInstanceId task returns, so logging
        // an event also stores it.
        assertEquals("app-instance-1", DreamApplication.getInstance().getUserPrefs().getString("user_pseudo_id", ""));
    }

    @Test
    public void aScreenThatJsLogsForFirebaseIsFirebasesCurrentScreen() {
        ((D11ReactNativeAttributionModuleImpl) module("D11AttributionModule")).logScreenName("MatchCentre", JavaOnlyArray.of("firebase"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[MatchCentre]", ShadowFirebaseAnalytics.SCREENS.toString());
    }

    @Test
    public void jsKeepsFirebasesAppInstanceIdAsThePseudoUserId() {
        ((D11ReactJSIModuleImpl) module(D11ReactJSIModuleImpl.NAME)).updateFirebaseAppInstanceId();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("app-instance-1", DreamApplication.getInstance().getUserPrefs().getString("user_pseudo_id", ""));
    }

    /** Firebase Analytics as the tracker reaches it, keeping what is logged. */
    @Implements(FirebaseAnalytics.class)
    public static class ShadowFirebaseAnalytics {
        /**
         * Both lists are static and copy-on-write, so entries added on whatever thread the tracker
         * uses are visible to the test thread; nothing here clears them.
         */
        static final List<String> LOGGED = new CopyOnWriteArrayList<>();
        static final List<String> SCREENS = new CopyOnWriteArrayList<>();

        @Implementation
        protected static FirebaseAnalytics getInstance(Context context) {
            // Returns a bare shadowed instance without running FirebaseAnalytics' own setup, so
            // every instance the app obtains routes its calls to the methods below.
            return Shadow.newInstanceOf(FirebaseAnalytics.class);
        }

        @Implementation
        protected void logEvent(String name, Bundle params) {
            // Records only the name and the matchId parameter; any other parameter is left out of
            // the recorded text.
            LOGGED.add(name + " matchId=" + params.getString("matchId"));
        }

        @Implementation
        protected Task<String> getAppInstanceId() {
            // An already completed task, so listeners attached to it can run without a Firebase
            // backend; every caller gets the same id.
            return Tasks.forResult("app-instance-1");
        }

        /**
         * Accepted and ignored, so user properties the tracker sets have no effect in these tests.
         */
        @Implementation
        protected void setUserProperty(String name, String value) {
        }

        @Implementation
        protected void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
            // Only the screen name is kept; the activity and the class override are ignored.
            SCREENS.add(screenName);
        }
    }
}
