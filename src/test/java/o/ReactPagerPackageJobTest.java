/*
 * Finds the RNCViewPager view manager among the app's React packages and creates a pager view of
 * tag 3 with initialPage 1 and three TextView pages on a Robolectric activity. Frames are driven
 * by hand: the choreographer is paused, and frames advances the main looper 16 ms per step.
 * Page-selected events reach the test through a UIManagerModule whose dispatcher forwards them to
 * a recording emitter. shown decides which pages are on screen by their position. The test checks
 * the starting page, the move after setPage, and both selection events in order.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.touch.JSResponderHandler;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** The app's React host gives JS react-native-pager-view's pager: one page at a time, from initialPage, moved by setPage. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = com.app.dream11.start.JavaArguments.class)
public class ReactPagerPackageJobTest {
    @Test
    @SuppressWarnings("unchecked")
    public void thePagerShowsOnePageAndSetPageMovesItWithItsEvents() {
        // Frames (the scroll to a page) come one at a time, as the clock moves on.
        ShadowChoreographer.setPaused(true);
        // Thread checks report the UI queue as the current thread, and posting to the JS queue is
        // reported done without running anything.
        ReactApplicationContext app = new ReactApplicationContext(RuntimeEnvironment.getApplication()) {
            /** React's UI queue is the main thread. */
            @Override
            public boolean isOnUiQueueThread() {
                return true;
            }

            /** No JS runs here: the test hears each event as it is dispatched. */
            @Override
            public boolean runOnJSQueueThread(Runnable runnable) {
                return true;
            }
        };
        ViewGroupManager<ViewGroup> pager = null;
        // The last package offering RNCViewPager wins; the manager stays null if none does.
        for (ReactPackage reactPackage : DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager().getPackages()) {
            for (ViewManager candidate : reactPackage.createViewManagers(app)) {
                if ("RNCViewPager".equals(candidate.getName())) {
                    pager = (ViewGroupManager<ViewGroup>) candidate;
                }
            }
        }
        UIManagerModule uiManager = new UIManagerModule(app, List.of(pager), -1);
        List<String> selected = new ArrayList<>();
        RCTEventEmitter js = new RCTEventEmitter() {
            @Override
            public void receiveEvent(int targetTag, String eventName, WritableMap event) {
                // Only selection events are kept, as "targetTag position", for example "3 1" for
                // the initial page.
                if (eventName.equals("topPageSelected")) {
                    selected.add(targetTag + " " + event.getInt("position"));
                }
            }

            @Override
            public void receiveTouches(String eventName, WritableArray touches, WritableArray changedIndices) {
            }
        };
        uiManager.getEventDispatcher().addListener(event -> event.dispatch(js));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ThemedReactContext context = new ThemedReactContext(app, activity) {
            @Override
            public <T extends NativeModule> T getNativeModule(Class<T> type) {
                // Every module request gets the UI manager, so only that class may be asked for;
                // any other type fails the cast.
                return type.cast(uiManager);
            }
        };
        // initialPage arrives as a creation prop, so the pager starts on index 1 without a setPage
        // command.
        ViewGroup view = pager.createView(3, context, new ReactStylesDiffMap(JavaOnlyMap.of("initialPage", 1)), null, new JSResponderHandler());
        List<TextView> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            TextView page = new TextView(activity);
            page.setText("Page " + i);
            // Pages are added in order 0 to 2, which matches their text and the positions in
            // selection events.
            pager.addView(view, page, i);
            pages.add(page);
        }
        activity.setContentView(view);
        // Ten 16 ms frames give the pager time to lay out and settle on its first page.
        frames(10);

        // The React view holds a ViewPager2 as its first child, and that child reports the current
        // item index.
        ViewPager2 viewPager = (ViewPager2) view.getChildAt(0);
        assertEquals(1, viewPager.getCurrentItem());
        assertEquals(List.of(pages.get(1)), shown(pages));
        // setPage takes the target index as its only argument.
        pager.receiveCommand(view, "setPage", JavaOnlyArray.of(2));
        // Sixty frames, about 960 ms of looper time, let the scroll to page 2 finish before the
        // checks.
        frames(60);
        assertEquals(2, viewPager.getCurrentItem());
        assertEquals(List.of(pages.get(2)), shown(pages));
        // One event for the initial page and one for the command, both from target tag 3; no
        // intermediate page is reported.
        assertEquals(List.of("3 1", "3 2"), selected);
    }

    private static void frames(int count) {
        for (int frame = 0; frame < count; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * A page counts as shown only if it is attached and its left edge lies in [0, root width); a
     * neighbour whose left edge equals the root width is left out.
     */
    private static List<View> shown(List<TextView> pages) {
        List<View> shown = new ArrayList<>();
        for (View page : pages) {
            int[] at = new int[2];
            page.getLocationOnScreen(at);
            if (page.isAttachedToWindow() && at[0] >= 0 && at[0] < page.getRootView().getWidth()) {
                shown.add(page);
            }
        }
        return shown;
    }
}
