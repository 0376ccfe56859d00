/*
 * Pulls the gesture handler module and the RNGestureHandlerRootView manager out of the app's React
 * packages and wires them to a real UIManagerModule. That module's event dispatcher forwards every
 * event to an RCTEventEmitter that records the target tag, event name, handler tag and state.
 * mount builds a root of tag 3 holding a child of tag 5 inside a ReactRootView on a Robolectric
 * activity. Each test then creates a handler, attaches it to view 5 under root 3, feeds
 * MotionEvents to the root and advances the paused main looper, and the recorded state changes are
 * compared in order.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.touch.JSResponderHandler;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.swmansion.gesturehandler.react.RNGestureHandlerModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's React host gives JS react-native-gesture-handler: the gesture root hands the touches on a view to the
 * handlers JS attached to it, the first commit's own, and JS hears each change of their state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = com.app.dream11.start.JavaArguments.class)
public class GestureHandlerPackageJobTest {
    /**
     * Native modules by class: getNativeModule on both contexts looks here, so mount must fill
     * this map before any view asks for the UI manager or the gesture module.
     */
    private final Map<Class<?>, NativeModule> modules = new HashMap<>();
    private final ReactApplicationContext app = new ReactApplicationContext(RuntimeEnvironment.getApplication()) {
        @Override
        public <T extends NativeModule> T getNativeModule(Class<T> type) {
            return type.cast(modules.get(type));
        }

        /** React's UI queue is the main thread. */
        @Override
        public boolean isOnUiQueueThread() {
            return true;
        }

        /** No JS runs here: the test hears each event as it is dispatched. */
        @Override
        public boolean runOnJSQueueThread(Runnable runnable) {
            // The runnable is dropped and success is reported, so nothing posted to the JS queue
            // runs; events reach the test through the dispatcher listener instead.
            return true;
        }
    };
    /**
     * Each entry reads "targetTag eventName handlerTag state" in dispatch order, for example "5
     * onGestureHandlerStateChange 1 2".
     */
    private final List<String> states = new ArrayList<>();
    private RNGestureHandlerModule module;
    private ViewGroup root;

    /** A root as JS renders it, with a child of tag 5 over it all, on a React root view. */
    @SuppressWarnings("unchecked")
    private void mount() {
        // Frames (the window's first layout) come one at a time, as the clock moves on.
        ShadowChoreographer.setPaused(true);
        // Found by view manager name rather than by class; if several packages offer that name,
        // the last one wins.
        ViewGroupManager<ViewGroup> rootManager = null;
        for (ReactPackage reactPackage : DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager().getPackages()) {
            if (reactPackage instanceof GestureHandlerPackage) {
                // Takes the first native module the gesture package creates and casts it to
                // RNGestureHandlerModule.
                module = (RNGestureHandlerModule) reactPackage.createNativeModules(app).get(0);
            }
            for (ViewManager candidate : reactPackage.createViewManagers(app)) {
                if ("RNGestureHandlerRootView".equals(candidate.getName())) {
                    rootManager = (ViewGroupManager<ViewGroup>) candidate;
                }
            }
        }
        // The UI manager knows only the root's view manager, which is all these tests render.
        UIManagerModule uiManager = new UIManagerModule(app, List.of(rootManager), -1);
        RCTEventEmitter js = new RCTEventEmitter() {
            @Override
            public void receiveEvent(int targetTag, String eventName, WritableMap event) {
                states.add(targetTag + " " + eventName + " " + event.getInt("handlerTag") + " " + event.getInt("state"));
            }

            @Override
            public void receiveTouches(String eventName, WritableArray touches, WritableArray changedIndices) {
            }
        };
        // Each event the dispatcher handles is passed to the recording emitter through its own
        // dispatch method, with no JS runtime involved.
        uiManager.getEventDispatcher().addListener(event -> event.dispatch(js));
        modules.put(UIManagerModule.class, uiManager);
        modules.put(RNGestureHandlerModule.class, module);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The themed context defers module lookup to the app context, so views created with it
        // find the same modules map.
        ThemedReactContext context = new ThemedReactContext(app, activity) {
            @Override
            public <T extends NativeModule> T getNativeModule(Class<T> type) {
                return app.getNativeModule(type);
            }
        };
        // Tag 3 is the root tag later passed to attachGestureHandler; the view is created with no
        // initial props.
        root = rootManager.createView(3, context, null, null, new JSResponderHandler());
        View child = new View(activity);
        // Id 5 is the view tag the handlers are attached to and the target tag in every recorded
        // event.
        child.setId(5);
        rootManager.addView(root, child, 0);
        ReactRootView reactRoot = new ReactRootView(activity);
        activity.setContentView(reactRoot);
        reactRoot.addView(root);
        // One 16 ms step lets the paused choreographer deliver the window's first frame before the
        // explicit layout below.
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        // Both views are laid out at 400 by 400, so every touch in the tests, such as (100, 100)
        // or (300, 100), lands on the child.
        root.layout(0, 0, 400, 400);
        child.layout(0, 0, 400, 400);
    }

    private void touch(int action, float x, float y) {
        // Down time and event time are both now, so each MotionEvent stands alone; the final 0 is
        // its meta state.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        root.dispatchTouchEvent(event);
        // The event is recycled right after the root's dispatch returns.
        event.recycle();
    }

    @Test
    public void theRootHandsAHeldTouchToALongPressHandler() {
        mount();
        // Handler tag 1 needs a 300 ms hold; the 400 ms idle below passes that threshold while the
        // finger is still down.
        module.createGestureHandler("LongPressGestureHandler", 1, JavaOnlyMap.of("minDurationMs", 300));
        module.attachGestureHandler(1, 5, 3);

        touch(MotionEvent.ACTION_DOWN, 100, 100);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        touch(MotionEvent.ACTION_UP, 100, 100);
        // Lets callbacks queued after the lift run before the recorded states are compared.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Began, active once held 300 ms, then ended.
        assertEquals(List.of("5 onGestureHandlerStateChange 1 2", "5 onGestureHandlerStateChange 1 4",
                "5 onGestureHandlerStateChange 1 5"), states);
    }

    /** JS's direction reaches the fling handler (o/GravityCompat): a swipe left, as set, activates it. */
    @Test
    public void aFlingHandlerActivatesOnASwipeInItsDirection() {
        mount();
        module.createGestureHandler("FlingGestureHandler", 2, JavaOnlyMap.of("direction", 2));
        module.attachGestureHandler(2, 5, 3);

        // The swipe runs from x 300 to x 100 at the same y, a 200-pixel move toward smaller x,
        // which the assertion expects to activate handler 2.
        touch(MotionEvent.ACTION_DOWN, 300, 100);
        touch(MotionEvent.ACTION_MOVE, 100, 100);
        touch(MotionEvent.ACTION_UP, 100, 100);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Began, then active and at once ended.
        assertEquals(List.of("5 onGestureHandlerStateChange 2 2", "5 onGestureHandlerStateChange 2 4",
                "5 onGestureHandlerStateChange 2 5"), states);
    }
}
