package com.app.dream11.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.NativeModuleRegistryBuilder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.NativeModuleRegistry;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.touch.JSResponderHandler;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.RootView;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.ViewManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * JS's part of the React host, which the JVM can't run (see README): the module calls and the views
 * that JS would make, in order, on a React context of the running app whose current activity is
 * the opened one. start.call='Module.method|...' with start.args='[JSON array]|...' calls each
 * method (a @ReactMethod, or a public method that a JSI module's native side calls) of the module
 * that the host's packages make, the JSON objects and arrays as React's maps and arrays and a
 * Promise or Callbacks at the end where the method takes them; it prints what the method returns,
 * what the promise and callbacks get, the events the module or the app (through the host's current
 * context, this one) sends to JS and the activities it starts. Then start.view='Manager|...' with start.props='k=v;k2=v2|...' (each value JSON, plain
 * text a string) makes each view as React's UI manager does, with those props, in a screen
 * fragment over the opened activity (as a React screen hosts it). start.children='3,5|...' adds
 * children of those React tags to each view, laid out as React's UI manager does; start.command=
 * 'name=[JSON array]|...' sends each view a command, and start.touch='x,y|...' taps it at that point.
 */
final class ReactSteps {
    private static final String SEPARATOR = "\\|";
    /** How long a step waits for its answers and its screen to settle. */
    private static final long SETTLE_MS = Long.getLong("start.wait", 3000);
    private static final Duration FRAME = Duration.ofMillis(16);
    /** The last activity a call started (start.follow opens it). */
    static Intent lastStarted;

    private ReactSteps() {
    }

    static void run(Activity activity) throws Exception {
        String[] calls = split("start.call");
        String[] views = split("start.view");
        if (calls.length == 0 && views.length == 0) {
            return;
        }
        ReactInstanceManager manager = DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        JsContext context = new JsContext(activity);
        context.onHostResume(activity);
        // JS runs from here: the host's current context is this one, so what the app sends to JS
        // through it (DreamApplication.getReactContext) prints too.
        java.lang.reflect.Field current = ReactInstanceManager.class.getDeclaredField("mCurrentReactContext");
        current.setAccessible(true);
        current.set(manager, context);
        String[] args = split("start.args");
        NativeModuleRegistryBuilder builder = new NativeModuleRegistryBuilder(context, manager);
        for (ReactPackage reactPackage : manager.getPackages()) {
            builder.processPackage(reactPackage);
        }
        NativeModuleRegistry modules = context.modules = builder.build();
        for (int i = 0; i < calls.length; i++) {
            call(activity, modules, calls[i].trim(), i < args.length ? args[i] : "[]");
        }
        String[] props = split("start.props");
        String[] children = split("start.children");
        String[] commands = split("start.command");
        String[] touches = split("start.touch");
        for (int i = 0; i < views.length; i++) {
            View view = view(activity, context, manager, views[i].trim(), i < props.length ? props[i] : "",
                    i < children.length ? children[i] : "");
            if (i < commands.length && commands[i].contains("=")) {
                String command = commands[i].substring(0, commands[i].indexOf('=')).trim();
                String json = commands[i].substring(commands[i].indexOf('=') + 1);
                System.out.println("Command: " + command + " " + json);
                viewManager(context, manager, views[i].trim()).receiveCommand(view, command, (JavaOnlyArray) react(new JSONArray(json)));
                settle(() -> false);
            }
            if (i < touches.length && touches[i].contains(",")) {
                String[] at = touches[i].split(",");
                System.out.println("Touch: " + touches[i]);
                touch(view, MotionEvent.ACTION_DOWN, Float.parseFloat(at[0]), Float.parseFloat(at[1]));
                touch(view, MotionEvent.ACTION_UP, Float.parseFloat(at[0]), Float.parseFloat(at[1]));
            }
        }
    }

    private static void call(Activity activity, NativeModuleRegistry modules, String call, String json) throws Exception {
        int dot = call.lastIndexOf('.');
        NativeModule module = modules.getModule(call.substring(0, dot));
        JSONArray values = new JSONArray(json);
        Method method = find(module.getClass(), call.substring(dot + 1), values.length());
        AtomicBoolean answered = new AtomicBoolean();
        Class<?>[] types = method.getParameterTypes();
        Object[] arguments = new Object[types.length];
        int callbacks = 0;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == Promise.class) {
                arguments[i] = Proxy.newProxyInstance(Promise.class.getClassLoader(), new Class<?>[] {Promise.class}, (promise, settle, answer) -> {
                    if (settle.getDeclaringClass() == Object.class) {
                        return settle.getName().equals("equals") ? (Object) (promise == answer[0])
                                : settle.getName().equals("hashCode") ? (Object) System.identityHashCode(promise) : "Promise";
                    }
                    answer(settle.getName().equals("resolve") ? "Resolves" : "Rejects", answered).invoke(answer);
                    return null;
                });
            } else if (types[i] == Callback.class) {
                arguments[i] = answer("Callback " + ++callbacks, answered);
            } else {
                arguments[i] = convert(values.get(i), types[i]);
            }
        }
        System.out.println("Call: " + call + " " + json);
        Object result;
        try {
            result = method.invoke(module, arguments);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
        if (method.getReturnType() != void.class) {
            System.out.println("  Returns: " + result);
        }
        boolean waits = Arrays.asList(types).contains(Promise.class) || Arrays.asList(types).contains(Callback.class);
        settle(() -> waits && answered.get());
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            Object state = next.getSerializableExtra("Flow_State");
            System.out.println("  Starts: " + next.toUri(0) + (state == null ? "" : " " + state));
            lastStarted = next;
        }
    }

    /** The method of that name and number of JS arguments: a @ReactMethod first, then a public one. */
    private static Method find(Class<?> type, String name, int count) {
        Method found = null;
        for (Method method : type.getMethods()) {
            long given = Arrays.stream(method.getParameterTypes())
                    .filter(t -> t != Promise.class && t != Callback.class).count();
            if (method.getName().equals(name) && given == count
                    && (found == null || method.isAnnotationPresent(ReactMethod.class))) {
                found = method;
            }
        }
        if (found == null) {
            throw new IllegalArgumentException(type.getName() + " has no method " + name + " of " + count + " arguments");
        }
        return found;
    }

    private static Callback answer(String what, AtomicBoolean answered) {
        return args -> {
            System.out.println("  " + what + ": " + Arrays.toString(args));
            answered.set(true);
        };
    }

    /** A finger at (x, y) of the view, as the window hands it on; the screen settles after it. */
    private static void touch(View view, int action, float x, float y) throws InterruptedException {
        long now = android.os.SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        settle(() -> false);
    }

    private static ViewManager viewManager(ReactApplicationContext context, ReactInstanceManager manager, String name) {
        ViewManager viewManager = null;
        for (ReactPackage reactPackage : manager.getPackages()) {
            for (ViewManager candidate : reactPackage.createViewManagers(context)) {
                if (candidate.getName().equals(name)) {
                    viewManager = candidate;
                }
            }
        }
        if (viewManager == null) {
            throw new IllegalArgumentException("No view manager " + name + " in the app's React host");
        }
        return viewManager;
    }

    private static View view(Activity activity, ReactApplicationContext context, ReactInstanceManager manager,
                             String name, String props, String children) throws Exception {
        ViewManager viewManager = viewManager(context, manager, name);
        List<Object> values = new ArrayList<>();
        for (String pair : props.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.add(pair.substring(0, eq).trim());
                values.add(react(new JSONArray("[" + pair.substring(eq + 1) + "]").get(0)));
            }
        }
        JavaOnlyMap map = JavaOnlyMap.of(values.toArray());
        System.out.println("View: " + name + " " + map);
        Screen screen = new Screen();
        ThemedReactContext themed = new ThemedReactContext(context, activity) {
            @Override
            public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
                return context.getJSModule(type);
            }

            @Override
            public <T extends NativeModule> T getNativeModule(Class<T> type) {
                return context.getNativeModule(type);
            }
        };
        // The old renderer's React tags are odd.
        screen.content = viewManager.createView(2 * View.generateViewId() + 1, themed,
                new ReactStylesDiffMap(map), null, new JSResponderHandler());
        List<View> added = new ArrayList<>();
        for (String tag : children.split(",")) {
            if (!tag.isBlank()) {
                TextView child = new TextView(themed);
                child.setId(Integer.parseInt(tag.trim()));
                child.setText("View " + child.getId());
                child.setGravity(android.view.Gravity.CENTER);
                ((ViewGroupManager) viewManager).addView((ViewGroup) screen.content, child, added.size());
                added.add(child);
            }
        }
        // Views that lay themselves out on every frame (as React's views do) get a frame each time
        // the clock moves on, not one after another at once.
        ShadowChoreographer.setPaused(true);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, screen, name).commitNow();
        settle(() -> false);
        // The UI manager gives each child its parent's frame, unless the view lays its children out.
        for (View child : added.isEmpty() || ((ViewGroupManager) viewManager).needsCustomLayoutForChildren() ? List.<View>of() : added) {
            child.measure(View.MeasureSpec.makeMeasureSpec(screen.content.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.content.getHeight(), View.MeasureSpec.EXACTLY));
            child.layout(0, 0, screen.content.getWidth(), screen.content.getHeight());
        }
        return screen.content;
    }

    /** A React screen (what JS's navigation puts each screen in): a fragment holding the view. */
    public static class Screen extends Fragment {
        View content;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            FrameLayout frame = new Root(inflater.getContext());
            frame.setBackgroundColor(0xFFFFFFFF);
            frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frame;
        }
    }

    /** The screen's root, as React's root view is to the views in it (JS's touches are JS's part). */
    static final class Root extends FrameLayout implements RootView {
        Root(android.content.Context context) {
            super(context);
        }

        @Override
        public void onChildStartedNativeGesture(View child, MotionEvent event) {
        }

        @Override
        public void onChildStartedNativeGesture(MotionEvent event) {
        }

        @Override
        public void onChildEndedNativeGesture(View child, MotionEvent event) {
        }

        @Override
        public void handleException(Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** Runs the main looper until done or SETTLE_MS have passed, laying the window out as it goes. */
    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + SETTLE_MS; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A JS argument as the method's parameter takes it. */
    private static Object convert(Object value, Class<?> type) throws Exception {
        if (value == JSONObject.NULL) {
            return null;
        } else if (type == int.class || type == Integer.class) {
            return ((Number) value).intValue();
        } else if (type == double.class || type == Double.class) {
            return ((Number) value).doubleValue();
        } else if (type == float.class || type == Float.class) {
            return ((Number) value).floatValue();
        } else if (type == long.class || type == Long.class) {
            return ((Number) value).longValue();
        } else if (List.class.isAssignableFrom(type)) {
            return ((JavaOnlyArray) react(value)).toArrayList();
        } else if (Map.class.isAssignableFrom(type)) {
            return ((JavaOnlyMap) react(value)).toHashMap();
        }
        return react(value);
    }

    /** A JS object as React's native map hands it on: toHashMap converts the maps and arrays in it too. */
    private static final class JsMap extends JavaOnlyMap {
        @Override
        public java.util.HashMap<String, Object> toHashMap() {
            java.util.HashMap<String, Object> map = super.toHashMap();
            map.replaceAll((key, value) -> value instanceof JavaOnlyMap ? ((JavaOnlyMap) value).toHashMap()
                    : value instanceof JavaOnlyArray ? ((JavaOnlyArray) value).toArrayList() : value);
            return map;
        }
    }

    /** JSON as React hands it on: objects as maps, arrays as arrays, numbers as doubles. */
    private static Object react(Object value) throws Exception {
        if (value instanceof JSONObject) {
            List<Object> map = new ArrayList<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.add(key);
                map.add(react(((JSONObject) value).get(key)));
            }
            JsMap jsMap = new JsMap();
            jsMap.merge(JavaOnlyMap.of(map.toArray()));
            return jsMap;
        } else if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(react(((JSONArray) value).get(i)));
            }
            return JavaOnlyArray.from(list);
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return value == JSONObject.NULL ? null : value;
    }

    private static String[] split(String property) {
        String value = System.getProperty(property, "");
        return value.isEmpty() ? new String[0] : value.split(SEPARATOR);
    }

    /**
     * The running app's React context as JS's host gives it to modules: its JS modules (the event
     * emitters) print what the module sends to JS.
     */
    private static final class JsContext extends ReactApplicationContext {
        NativeModuleRegistry modules;
        private final java.util.Set<NativeModule> initialized = new java.util.HashSet<>();

        JsContext(Activity activity) {
            super(activity.getApplicationContext());
        }

        /** The host's modules, each initialized when first asked for, as once JS runs. */
        @Override
        public <T extends NativeModule> T getNativeModule(Class<T> type) {
            T module = modules.getModule(type);
            if (initialized.add(module)) {
                module.initialize();
            }
            return module;
        }

        @Override
        public boolean isOnUiQueueThread() {
            return Looper.myLooper() == Looper.getMainLooper();
        }

        /** JS's queue is the main thread too. */
        @Override
        public boolean runOnJSQueueThread(Runnable runnable) {
            return new android.os.Handler(Looper.getMainLooper()).post(runnable);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
            return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return method.getName().equals("toString") ? type.getSimpleName() : method.invoke(this, args);
                }
                System.out.println("  Event to JS: " + type.getSimpleName() + "." + method.getName() + " " + Arrays.deepToString(args));
                return null;
            });
        }

        @Override
        public boolean hasActiveReactInstance() {
            return true;
        }

        @Override
        public boolean hasActiveCatalystInstance() {
            return true;
        }

        /** React's UI queue is the main thread (a view's lifecycle listener is told there). */
        @Override
        public void runOnUiQueueThread(Runnable runnable) {
            new android.os.Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
