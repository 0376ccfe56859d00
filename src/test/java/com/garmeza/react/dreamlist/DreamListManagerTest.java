/*
 * Finds the list's view manager among those the app's React host creates, mounts two lists through
 * it and checks that each list's adapter counts only its own data. The React context is cut down
 * by hand. The catalyst instance and its queue configuration are dynamic proxies that each answer
 * one getter and return null for everything else. Native module lookups give null, and every JS
 * module is a proxy whose methods do nothing. Both lists share that one context, so state the
 * manager kept per context rather than per view would show in the counts.
 */
package com.garmeza.react.dreamlist;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.bridge.queue.MessageQueueThreadSpec;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.ViewManager;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The React list's view manager, as React makes it from the app host's packages and drives it. */
@RunWith(RobolectricTestRunner.class)
public class DreamListManagerTest {

    @Test
    @SuppressWarnings("unchecked")
    public void twoListsMountedTogetherEachShowTheirOwnData() {
        // setup() takes the activity through create, start and resume, giving the themed context
        // below a real window and theme.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext app = new ReactApplicationContext(activity.getApplication());
        ViewGroupManager<RecyclerView> manager = null;
        // Every manager is checked, so with several named "RNDDreamList" the last one wins; with
        // none, manager stays null and the first createView throws NullPointerException.
        for (ViewManager candidate : DreamApplication.getInstance().getReactNativeHost()
                .getReactInstanceManager().getOrCreateViewManagers(app)) {
            if ("RNDDreamList".equals(candidate.getName())) {
                manager = (ViewGroupManager<RecyclerView>) candidate;
            }
        }
        // React's queues as the list reads them; no UI manager module and no JS to take events.
        MessageQueueThreadImpl nativeModulesThread = MessageQueueThreadImpl.create(
                MessageQueueThreadSpec.mainThreadSpec(), e -> { throw new RuntimeException(e); });
        // The queue thread is the only value this proxy hands back; any other method returns null.
        ReactQueueConfiguration queues = (ReactQueueConfiguration) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {ReactQueueConfiguration.class},
                (proxy, method, args) -> method.getName().equals("getNativeModulesQueueThread") ? nativeModulesThread : null);
        CatalystInstance instance = (CatalystInstance) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {CatalystInstance.class},
                (proxy, method, args) -> method.getName().equals("getReactQueueConfiguration") ? queues : null);
        ThemedReactContext context = new ThemedReactContext(app, activity) {
            @Override
            public CatalystInstance getCatalystInstance() {
                return instance;
            }

            @Override
            public <T extends NativeModule> T getNativeModule(Class<T> type) {
                return null;
            }

            @Override
            public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
                // Each call on such a module, for instance an event sent to JS, returns null and
                // goes nowhere.
                return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> null);
            }
        };

        // Tags 21 and 22 keep the two views apart; the props give the first list three items and
        // the second one, both with a pool size of 1, and pass no state wrapper or event
        // dispatcher.
        RecyclerView first = manager.createView(21, context, new ReactStylesDiffMap(
                JavaOnlyMap.of("poolSize", 1, "data", JavaOnlyArray.of("a", "b", "c"))), null, null);
        RecyclerView second = manager.createView(22, context, new ReactStylesDiffMap(
                JavaOnlyMap.of("poolSize", 1, "data", JavaOnlyArray.of("x"))), null, null);
        // Each list gets one cell child at index 0 before the counts are read.
        manager.addView(first, new DreamListCell(context), 0);
        manager.addView(second, new DreamListCell(context), 0);

        // Had the second list's data replaced the first's, this would read 1 instead of 3.
        assertEquals(3, first.getAdapter().getItemCount());
        assertEquals(1, second.getAdapter().getItemCount());
    }
}
