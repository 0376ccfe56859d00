package jp.alneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alneren.video.base.PlayerView;
import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.touch.JSResponderHandler;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import jp.alneren.fancodeplayer.RNFCVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import com.conviva.sdk.ConvivaAnalytics;
import com.conviva.sdk.ConvivaSdkConstants;
import com.conviva.sdk.ConvivaVideoAnalytics;

import common.VideoSessionManager;
import standin.StandInServer;

/**
 * The video player view of the app's React host: JS mounts a player with a clip that the server
 * serves; the player's session makes its view, whose ExoPlayer fetches and plays the clip, and the
 * player's events reach JS; JS's seek, the host's pause and the controls' play button act on the player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.dream11.react")
public class FCPlayerManagerJobTest {
    private final ReactApplicationContext app = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    private final List<String> events = new ArrayList<>();

    private FCPlayerManager manager;

    @Test
    public void aMountedPlayerPlaysTheServersClipAndTellsJs() throws Exception {
        StandInServer server = new StandInServer();
        int port = server.start(0);
        try {
            RNFCVideoPlayer player = mount("http://127.0.0.1:" + port + "/files/clip.wav");
            assertTrue(events.contains("7 playerAttached"));
            assertEquals("m42", VideoSessionManager.getSession(player.getVideoSource()).getVideoSource().getContentId());

            runUntil(() -> events.contains("7 progress"));
            assertTrue(server.getRequests().contains("/files/clip.wav"));
            assertTrue(events.containsAll(List.of("7 buffering_started", "7 ready", "7 buffering_completed", "7 progress")));

            PlayerView view = VideoSessionManager.getSession(player.getVideoSource()).getPlayerView();
            player.onHostPause();
            assertTrue(events.contains("7 pause"));
            assertFalse(view.getPlayWhenReady());
            manager.receiveCommand(player, FCPlayerManager.COMMAND_SEEK_TO, JavaOnlyArray.of(0.05));
            assertEquals(50, view.getCurrentPosition());

            // The player's own controls lie over its view: their play/pause button plays again.
            player.findViewById(common.R.id.fc_play_pause).performClick();
            assertTrue(view.getPlayWhenReady());
        } finally {
            server.stop();
        }
    }

    /**
     * The session's analytics (video/VideoSessionManager on Conviva's SDK, with app/VideoSessionTracker)
     * start with the player's session: Conviva's session sees the player play and pause, and ends when JS
     * stops the source.
     */
    @Test
    public void thePlayersAnalyticsSessionFollowsItsPlaybackUntilJsStopsIt() throws Exception {
        StandInServer server = new StandInServer();
        int port = server.start(0);
        try {
            String url = "http://127.0.0.1:" + port + "/files/clip.wav";
            RNFCVideoPlayer player = mount(url);
            List<ConvivaVideoAnalytics> sessions = ConvivaAnalytics.getSessions();
            ConvivaVideoAnalytics analytics = sessions.get(sessions.size() - 1);
            assertTrue(analytics.isPlaybackActive());
            assertEquals(url, analytics.getContentInfo().get("streamCompleteUrl"));

            runUntil(() -> analytics.getPlayerState() == ConvivaSdkConstants.PlayerState.PLAYING);
            player.onHostPause();
            assertEquals(ConvivaSdkConstants.PlayerState.PAUSED, analytics.getPlayerState());

            manager.receiveCommand(player, FCPlayerManager.COMMAND_STOP_PLAYBACK, JavaOnlyArray.of(JavaOnlyMap.of("videoId", "m42", "url", url)));
            runUntil(() -> !analytics.isPlaybackActive());
            assertEquals(ConvivaSdkConstants.PlayerState.STOPPED, analytics.getPlayerState());
            assertFalse(ConvivaAnalytics.getSessions().contains(analytics));
        } finally {
            server.stop();
        }
    }

    /** Once the host pauses a playing player, its controls' button shows play and is read out as "Play". */
    @Test
    public void thePausedPlayersButtonIsReadOutAsPlay() throws Exception {
        StandInServer server = new StandInServer();
        int port = server.start(0);
        try {
            RNFCVideoPlayer player = mount("http://127.0.0.1:" + port + "/files/clip.wav");
            runUntil(() -> events.contains("7 progress"));
            // The controls redraw only while shown in a window.
            Robolectric.buildActivity(Activity.class).setup().get().setContentView(player);
            runUntil(player::isAttachedToWindow);

            player.onHostPause();
            assertEquals("Play", player.findViewById(common.R.id.fc_play_pause).getContentDescription());
        } finally {
            server.stop();
        }
    }

    /** HLS is not served here: its source fails, JS hears the error and the session ends. */
    @Test
    public void aSourceThatCantBePlayedEndsItsSessionWithAnErrorToJs() throws Exception {
        RNFCVideoPlayer player = mount("http://127.0.0.1:9/live/master.m3u8");

        runUntil(() -> events.contains("7 onError"));
        assertTrue(events.contains("7 onError"));
        assertNull(VideoSessionManager.getSession(player.getVideoSource()));
        assertFalse(player.isPlaybackActive());
    }

    /** JS resets the player's source prop to null: the player keeps its source, with no crash. */
    @Test
    public void aSourceResetToNullByJsLeavesThePlayersSource() throws Exception {
        RNFCVideoPlayer player = mount("http://127.0.0.1:9/files/clip.wav");
        manager.setVideoSource(player, null);
        assertEquals("m42", player.getVideoSource().getContentId());
    }

    /** The player of the app's React host, mounted with that url, whose events JS gets. */
    private RNFCVideoPlayer mount(String url) throws Exception {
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
        // The player lays itself out on every frame: a frame each time the clock moves on.
        ShadowChoreographer.setPaused(true);
        RNFCVideoPlayer player = manager.createView(7, context, null, null, new JSResponderHandler());
        manager.setVideoSource(player, JavaOnlyMap.of("videoId", "m42", "url", url));
        manager.setOnMount(player, true);
        return player;
    }

    /**
     * The player redraws on every frame, so the main looper is never idle: the clock moves on a
     * millisecond at a time (at most 5 s) until done, so the clip (0.1 s) doesn't end unseen.
     */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 5000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            Thread.sleep(2);
        }
    }
}
