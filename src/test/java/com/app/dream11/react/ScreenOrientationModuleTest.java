/*
 * Checks that the orientation and picture-in-picture modules act on the activity they are built
 * on. Each test sets up the home activity under Robolectric, gets the module by its NAME through
 * moduleOn, calls it as JS would and reads the outcome back from the activity itself.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.NativeModuleRegistryBuilder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * JS turns the home screen, and puts it in picture-in-picture, through the orientation and
 * picture-in-picture modules that React makes from the packages of the app's host. The package is instrumented so that the JSI modules' System.loadLibrary is a no-op.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.dream11.react")
public class ScreenOrientationModuleTest {

    /**
     * Resumes a new React context on home so that it is the modules' current activity. It then
     * processes every package of the app's React instance manager into one registry and returns
     * the named module uncast; callers cast it to the type they expect.
     */
    private static Object moduleOn(ReactHomeActivity home, String name) {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        context.onHostResume(home);
        ReactInstanceManager manager = DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        NativeModuleRegistryBuilder registry = new NativeModuleRegistryBuilder(context, manager);
        for (ReactPackage reactPackage : manager.getPackages()) {
            registry.processPackage(reactPackage);
        }
        return registry.build().getModule(name);
    }

    @Test
    public void jsTurnsTheHomeScreenToLandscape() {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        ScreenOrientationModule module = (ScreenOrientationModule) moduleOn(home, ScreenOrientationModule.NAME);

        // The platform's orientation constant is passed as it is; the activity's requested
        // orientation must then equal that same value.
        module.changeOrientationTo(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, home.getRequestedOrientation());
    }

    @Test
    public void jsPutsTheHomeScreenInPictureInPicture() {
        // The assertion follows the module call with no looper idling, so the switch to
        // picture-in-picture has to happen within the call.
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();

        ((PictureInPictureModule) moduleOn(home, PictureInPictureModule.NAME)).enterPIPMode();

        assertTrue(home.isInPictureInPictureMode());
    }
}
