/*
 * Checks the shimmer placeholder's React view manager, found by its React name among the managers
 * the app host's instance manager makes. Each test creates a view through the manager with a tag,
 * then sets props as JS would: corner radius, cleared colours and the animating flag. The first
 * two tests need no window, so their themed context wraps the application context. The animating
 * test mounts the view in an activity so the shimmer can run.
 */
package com.garmeza.react.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.RectF;
import android.os.Looper;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.google.android.material.shape.MaterialShapeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shimmer placeholder's view manager, as React makes it from the app host's packages, shapes
 * the placeholder with the corner radius that JS gives.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeShimmerViewManagerTest {

    @Test
    public void cornerRadiusFromJsRoundsThePlaceholder() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        NativeShimmerViewManager manager = manager(context);
        // The React tag becomes the view's id, which the id assertions check. The nulls mean no
        // initial props, state or responder handler.
        NativeShimmerView view = manager.createView(7, new ThemedReactContext(context, context), null, null, null);

        manager.setCornerRadius(view, 12);

        MaterialShapeDrawable background = (MaterialShapeDrawable) view.getBackground();
        // The corner size is read against a 100 × 100 box. An absolute size of 12 reads as 12
        // whatever the box, so the check allows no difference.
        assertEquals(12f, background.getShapeAppearanceModel().getTopLeftCornerSize()
                .getCornerSize(new RectF(0, 0, 100, 100)), 0f);
        assertEquals(7, view.getId());
    }

    @Test
    public void colourPropsThatJsClearsKeepThePlaceholder() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        NativeShimmerViewManager manager = manager(context);
        NativeShimmerView view = manager.createView(8, new ThemedReactContext(context, context), null, null, null);

        // Null colours stand for JS clearing the props. The test passes if neither call throws and
        // the view keeps its tag.
        manager.setForegroundColor(view, null);
        manager.setBackgroundColor(view, null);

        assertEquals(8, view.getId());
    }

    @Test
    public void animatingSwitchedOffByJsStopsTheShownShimmerAndOnAgainRestartsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(activity.getApplication());
        NativeShimmerViewManager manager = manager(context);
        NativeShimmerView view = manager.createView(9, new ThemedReactContext(context, activity), null, null, null);
        activity.setContentView(view);
        // Draining the main looper lets the work queued on attach run before the shimmer is
        // started by hand.
        shadowOf(Looper.getMainLooper()).idle();
        // The shimmer runs, as auto-start leaves it on attach (the test host's frames may have ended it).
        view.startShimmer();
        assertTrue(view.isShimmerStarted());

        // Setting animating to false must stop a running shimmer, and setting it back to true must
        // start the shimmer again.
        manager.setAnimating(view, false);
        assertFalse(view.isShimmerStarted());

        manager.setAnimating(view, true);
        assertTrue(view.isShimmerStarted());
    }

    /** The shimmer view's manager, as React's instance manager makes it. */
    private static NativeShimmerViewManager manager(ReactApplicationContext context) {
        // If no manager has that name, this stays null. If a different class answers to the name,
        // the cast throws.
        NativeShimmerViewManager manager = null;
        for (ViewManager viewManager : DreamApplication.getInstance().getReactNativeHost()
                .getReactInstanceManager().getOrCreateViewManagers(context)) {
            if ("NativeShimmerView".equals(viewManager.getName())) {
                manager = (NativeShimmerViewManager) viewManager;
            }
        }
        return manager;
    }
}
