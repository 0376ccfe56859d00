/*
 * Drives the player's native module, built from the React host's own packages, and checks the
 * state it leaves in shared singletons: the ExoPlayer config held by VideoModule, the sessions
 * held by VideoSessionManager, and VideoModule's video cache. Each test gets a fresh module from
 * module(), which registers every package of the host and initializes the video module first. The
 * stop test mounts a player through FCPlayerManager so that a session exists, then pumps the main
 * looper until that session is gone. The cache test serves a clip from a local StandInServer and
 * polls the cache until every byte of it is stored.
 */
package jp.alneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.media3.datasource.cache.Cache;

import com.alneren.video.base.VideoSource;
import com.alneren.video.models.VideoType;
import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.NativeModuleRegistryBuilder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import common.VideoSessionManager;
import core.VideoModule;
import jp.alneren.fancodeplayer.RNFCVideoPlayer;
import standin.StandInServer;

/**
 * The video player's native module as the app's React host makes it: JS hands the player its
 * settings, stops a video's playback (its player's session ends) and has videos cached (fetched
 * into media3's cache), each given as JS maps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.dream11.react")
public class FCPlayerModuleJobTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own context over
     * Robolectric's application; the module registry and the view managers all share it.
     */
    private final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());

    /**
     * Looks the module up by its JS name in a registry built from every package of the host's
     * instance manager; the cast throws if some other type is registered under that name.
     */
    private FCPlayerModule module() {
        ReactInstanceManager manager = DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        NativeModuleRegistryBuilder registry = new NativeModuleRegistryBuilder(context, manager);
        for (ReactPackage reactPackage : manager.getPackages()) {
            registry.processPackage(reactPackage);
        }
        FCPlayerModule module = (FCPlayerModule) registry.build().getModule("FCPlayerModule");
        // The promise's resolve and reject callbacks both drop their arguments, so the outcome of
        // initialization is never checked directly, only through the assertions that later read
        // VideoModule.
        module.initializeVideoModule(false, new PromiseImpl(args -> { }, args -> { }));
        return module;
    }

    @Test
    public void theSettingsJsHandsOverReachThePlayerAndAZeroFractionStaysUnset() {
        // Only four keys are sent; any config value that is not named here keeps whatever it held
        // before this call.
        module().setExoPlayerConfig(JavaOnlyMap.of("configId", "reels", "minBufferMs", 2000,
                "initialMaxBitRateWIFI", 1200000, "bandwidthFraction", 0.0));

        assertEquals("reels", VideoModule.getInstance().getExoPlayerConfig().getConfigId());
        assertEquals(2000, VideoModule.getInstance().getExoPlayerConfig().getMinBufferMs());
        // The int 1200000 from JS is read back through a long getter, so the long overload of
        // assertEquals compares the exact value.
        assertEquals(1200000L, VideoModule.getInstance().getExoPlayerConfig().getInitialMaxBitRateWifi());
        // JS sent 0.0, but the fraction reads back as 0.7, so a zero fraction is ignored rather
        // than stored; the 0f delta demands an exact float match.
        assertEquals(0.7f, VideoModule.getInstance().getExoPlayerConfig().getBandwidthFraction(), 0f);
    }

    @Test
    public void stoppingAVideoEndsTheSessionOfTheSourceThatJsDescribes() throws Exception {
        // Describes a live HLS stream whose url carries a query string, plus an ssai block that
        // has no sdkType key; the assertions after the stop check how each of these keys is
        // parsed.
        JavaOnlyMap video = JavaOnlyMap.of("videoId", "m42",
                "url", "https://cdn.example/live/master.m3u8?token=1",
                "contextParams", JavaOnlyMap.of("contentType", "LIVE"),
                "ssai", JavaOnlyMap.of("enabled", true, "provider", "DAI", "extraData", JavaOnlyMap.of("assetKey", "k1")));
        FCPlayerModule module = module();
        // If several packages give an FCPlayerManager, the last one found wins; if none does, the
        // call at 310 throws a NullPointerException.
        FCPlayerManager manager = null;
        for (ReactPackage reactPackage : DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager().getPackages()) {
            for (ViewManager candidate : reactPackage.createViewManagers(context)) {
                if (candidate instanceof FCPlayerManager) {
                    manager = (FCPlayerManager) candidate;
                }
            }
        }
        RCTEventEmitter js = new RCTEventEmitter() {
            @Override
            public void receiveEvent(int targetTag, String eventName, WritableMap event) {
            }

            @Override
            public void receiveTouches(String eventName, WritableArray touches, WritableArray changedIndices) {
            }
        };
        // The context returns the silent emitter for every JS module type, so whatever the player
        // emits is dropped.
        RNFCVideoPlayer player = manager.createViewInstance(new ThemedReactContext(context, Robolectric.buildActivity(Activity.class).setup().get()) {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
                return (T) js;
            }
        });
        manager.setOnMount(player, true);
        manager.setVideoSource(player, video);
        VideoSource source = player.getVideoSource();
        // Setting the source is enough to open a session, so the stop below has something to end.
        assertNotNull(VideoSessionManager.getSession(source));

        List<Object> answers = new ArrayList<>();
        // Resolve records the promise's value and reject records "rejected", so answers.get(0)
        // tells the two outcomes apart.
        module.stopPlayback(video, new PromiseImpl(args -> answers.add(args[0]), args -> answers.add("rejected")));
        // The player redraws on every frame, so the main looper is never idle: its tasks run one by one.
        for (int i = 0; i < 100 && VideoSessionManager.getSession(source) != null; i++) {
            // Each pass runs one queued task, for at most 100 passes, and the loop stops as soon
            // as the session is gone.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }

        assertEquals("done", answers.get(0));
        assertNull(VideoSessionManager.getSession(source));
        // The source was parsed from the same map: contentType LIVE makes it live, the .m3u8 path
        // makes it HLS, the query string is dropped from the path url, and app_name is filled in
        // from the package name.
        assertEquals("m42", source.getContentId());
        assertTrue(source.isLive());
        assertEquals(VideoType.HLS, source.getVideoType());
        assertEquals("https://cdn.example/live/master.m3u8", source.getPathUrlString());
        assertEquals(context.getPackageName(), source.getContextParams().get("app_name"));
        // A DAI block without its SDK type leaves the server-side ads off.
        assertFalse(source.getSsai().isEnabled());
        assertEquals("HTTP/1.1", source.getNetworkProtocol());
    }

    /** JS hands a video with null context and ad tag params: they are left unset, and its playback still stops. */
    @Test
    public void aVideoWithNullParamsFromJsStillStops() throws Exception {
        List<Object> answers = new ArrayList<>();
        // No player is mounted, so no session exists, yet the promise resolves with "done" before
        // stopPlayback returns, because nothing here pumps the looper.
        module().stopPlayback(JavaOnlyMap.of("videoId", "m42", "contextParams", null,
                "ssai", JavaOnlyMap.of("enabled", true, "provider", "DAI",
                        "extraData", JavaOnlyMap.of("assetKey", "k1", "sdkType", "IMA_DAI_CORE", "adTagParams", null))),
                new PromiseImpl(args -> answers.add(args[0]), args -> answers.add("rejected")));
        assertEquals(List.of("done"), answers);
    }

    /** The videos JS has cached are fetched from the server into the player's cache; a malformed url stops it all. */
    @Test
    public void cachingVideosFetchesThemIntoThePlayersCacheAndAMalformedUrlStopsIt() throws Exception {
        StandInServer server = new StandInServer();
        // Port 0 lets the server choose a free port and return it.
        int port = server.start(0);
        try {
            String url = "http://127.0.0.1:" + port + "/files/clip.wav";
            try {
                // The second url has no scheme, so the whole call throws.
                module().preCacheVideos(JavaOnlyArray.of(JavaOnlyMap.of("url", url), JavaOnlyMap.of("url", "cdn.example/b")));
                fail("a malformed url is thrown");
            } catch (MalformedURLException expected) {
                // Even after a 300 ms wait the server saw no request, not even for the valid first
                // url: the malformed entry stops the whole batch before any fetch begins.
                Thread.sleep(300);
                assertTrue(server.getRequests().isEmpty());
            }

            module().preCacheVideos(JavaOnlyArray.of(JavaOnlyMap.of("url", url)));
            Cache cache = VideoModule.getInstance().getVideoCache().getCache();
            // The expected size is the length of the clip file on disk, given as a path relative
            // to the working directory.
            long size = new File("stubs/standin/files/clip.wav").length();
            // Polls every 50 ms, for at most 5 s, until the bytes cached from offset 0 under the
            // url's key reach the file's length.
            for (int i = 0; i < 100 && cache.getCachedBytes(url, 0, size) < size; i++) {
                Thread.sleep(50);
            }
            assertEquals(size, cache.getCachedBytes(url, 0, size));
            // Exactly one request across both calls: one fetch for the valid call and none from
            // the rejected one.
            assertEquals(List.of("/files/clip.wav"), server.getRequests());
        } finally {
            server.stop();
        }
    }
}
