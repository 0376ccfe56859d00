/*
 * Checks the login pager's Lottie animation view as React makes it. The manager is taken from the
 * view managers of the app host's React packages, and the view it creates becomes an activity's
 * content. The test waits for the asset composition to load, then turns auto-scroll on and
 * advances the main looper's clock. It expects the pager to reach page 1 with that page's frames
 * playing. With auto-scroll off, the test expects the pager to stay on page 1.
 */
package com.app.dream11.ui.pagerAnimation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.airbnb.lottie.LottieAnimationView;
import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.touch.JSResponderHandler;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Dream11PagerAnimationViewTest {

    @Test
    public void playsTheAssetAnimationAsThePagerAdvances() throws Exception {
        // The view as React makes it: through the view manager of the packages of the app's host.
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // If more than one package supplies this manager, the last one found is used. If none
        // does, this stays null and createView throws.
        Dream11PagerAnimationManager pager = null;
        for (ReactPackage reactPackage : DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager().getPackages()) {
            for (ViewManager manager : reactPackage.createViewManagers(context)) {
                if (manager instanceof Dream11PagerAnimationManager) {
                    pager = (Dream11PagerAnimationManager) manager;
                }
            }
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dream11PagerAnimationView view = pager.createView(1, new ThemedReactContext(context, activity), null, null, new JSResponderHandler());
        activity.setContentView(view);

        LottieAnimationView animation = view.getBinding().animationView;
        // The composition arrives after work off the main thread. The loop therefore sleeps and
        // then drains the main looper, for at most 200 rounds of 25 ms, about 5 seconds.
        for (int i = 0; i < 200 && animation.getComposition() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // By the comment below each page takes 17 + 28 = 45 frames, so page 1 starts at frame 45,
        // which the frame check further down expects.
        assertNotNull(animation.getComposition());
        // 17 moving and 28 animated frames a page, 4 pages.
        assertEquals(135f, animation.getComposition().getEndFrame(), 0.1f);

        pager.setAnimationEnabled(view, true);
        // Turning auto-scroll on does not move the pager by itself: it is still on page 0 of the
        // four pages.
        assertEquals(0, view.getBinding().loginPageSelector.getCurrentItem());
        assertEquals(4, view.getBinding().loginPageSelector.getAdapter().getCount());

        // Half the auto-scroll delay later the pager moves on by itself and page 1's frames play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, view.getBinding().loginPageSelector.getCurrentItem());
        assertEquals(45f, animation.getFrame(), 1f);

        // Twenty seconds of looper time pass after auto-scroll is turned off, and the test expects
        // the page not to change.
        pager.setAnimationEnabled(view, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(1, view.getBinding().loginPageSelector.getCurrentItem());
    }
}
