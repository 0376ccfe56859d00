package jp.alneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.touch.JSResponderHandler;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.util.ArrayList;
import java.util.List;

import jp.alneren.fancodeplayer.RNFCVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import common.VideoSessionManager;

/**
 * The video player view of the app's React host: JS mounts a player with a source, the player
 * starts a session for it and tells JS that it is attached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.dream11.react")
public class FCPlayerManagerJobTest {
    private final ReactApplicationContext app = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    private final List<String> events = new ArrayList<>();

    @Test
    public void aMountedPlayerStartsASessionForItsSourceAndTellsJsItIsAttached() throws Exception {
        FCPlayerManager manager = null;
        for (ReactPackage reactPackage : DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager().getPackages()) {
            for (ViewManager candidate : reactPackage.createViewManagers(app)) {
                if (candidate instanceof FCPlayerManager) {
                    manager = (FCPlayerManager) candidate;
                }
            }
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RCTEventEmitter js = new RCTEventEmitter() {
            @Override
            public void receiveEvent(int targetTag, String eventName, WritableMap event) {
                events.add(targetTag + " " + eventName);
            }

            @Override
            public void receiveTouches(String eventName, WritableArray touches, WritableArray changedIndices) {
            }
        };
        ThemedReactContext context = new ThemedReactContext(app, activity) {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
                return (T) js;
            }
        };
        RNFCVideoPlayer player = manager.createView(7, context, null, null, new JSResponderHandler());

        manager.setVideoSource(player, JavaOnlyMap.of("videoId", "m42", "url", "https://cdn.example/vod/m42.mpd"));
        assertTrue(events.isEmpty());
        manager.setOnMount(player, true);

        assertEquals("m42", VideoSessionManager.getSession(player.getVideoSource()).getVideoSource().getContentId());
        assertEquals(VideoSessionManager.getChildrenFor(player.getVideoSource()), VideoSessionManager.getChildren());
        assertTrue(events.contains("7 playerAttached"));
    }
}
