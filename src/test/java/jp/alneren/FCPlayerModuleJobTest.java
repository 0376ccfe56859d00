package jp.alneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alneren.video.base.VideoSource;
import com.alneren.video.models.VideoType;
import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.NativeModuleRegistryBuilder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import core.VideoModule;

/**
 * The video player's native module as the app's React host makes it: JS hands the player its
 * settings, stops a video's playback and has videos cached, each given as JS maps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.dream11.react")
public class FCPlayerModuleJobTest {
    private final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());

    private FCPlayerModule module() {
        ReactInstanceManager manager = DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        NativeModuleRegistryBuilder registry = new NativeModuleRegistryBuilder(context, manager);
        for (ReactPackage reactPackage : manager.getPackages()) {
            registry.processPackage(reactPackage);
        }
        FCPlayerModule module = (FCPlayerModule) registry.build().getModule("FCPlayerModule");
        module.initializeVideoModule(false, new PromiseImpl(args -> { }, args -> { }));
        return module;
    }

    @Test
    public void theSettingsJsHandsOverReachThePlayerAndAZeroFractionStaysUnset() {
        module().setExoPlayerConfig(JavaOnlyMap.of("configId", "reels", "minBufferMs", 2000,
                "initialMaxBitRateWIFI", 1200000, "bandwidthFraction", 0.0));

        assertEquals("reels", VideoModule.getInstance().getExoPlayerConfig().getConfigId());
        assertEquals(2000, VideoModule.getInstance().getExoPlayerConfig().getMinBufferMs());
        assertEquals(1200000L, VideoModule.getInstance().getExoPlayerConfig().getInitialMaxBitRateWifi());
        assertEquals(0.7f, VideoModule.getInstance().getExoPlayerConfig().getBandwidthFraction(), 0f);
    }

    @Test
    public void stoppingAVideoHandsThePlayerTheSourceThatJsDescribes() throws Exception {
        List<Object> answers = new ArrayList<>();
        module().stopPlayback(JavaOnlyMap.of("videoId", "m42",
                "url", "https://cdn.example/live/master.m3u8?token=1",
                "contextParams", JavaOnlyMap.of("contentType", "LIVE"),
                "ssai", JavaOnlyMap.of("enabled", true, "provider", "DAI", "extraData", JavaOnlyMap.of("assetKey", "k1"))),
                new PromiseImpl(args -> answers.add(args[0]), args -> answers.add("rejected")));
        shadowOf(Looper.getMainLooper()).idle();

        VideoSource source = VideoModule.getInstance().getStoppedSources().get(VideoModule.getInstance().getStoppedSources().size() - 1);
        assertEquals("done", answers.get(0));
        assertEquals("m42", source.getContentId());
        assertTrue(source.isLive());
        assertEquals(VideoType.HLS, source.getVideoType());
        assertEquals("https://cdn.example/live/master.m3u8", source.getPathUrlString());
        assertEquals(context.getPackageName(), source.getContextParams().get("app_name"));
        // A DAI block without its SDK type leaves the server-side ads off.
        assertFalse(source.getSsai().isEnabled());
        assertEquals("HTTP/1.1", source.getNetworkProtocol());
    }

    @Test
    public void aMalformedUrlStopsTheCachingBeforeAnyVideoIsCached() {
        int cached = VideoModule.getInstance().getVideoCache().getSources().size();
        try {
            module().preCacheVideos(JavaOnlyArray.of(JavaOnlyMap.of("url", "https://cdn.example/a.mpd"), JavaOnlyMap.of("url", "cdn.example/b")));
            fail("a malformed url is thrown");
        } catch (MalformedURLException expected) {
            assertEquals(cached, VideoModule.getInstance().getVideoCache().getSources().size());
        }
    }
}
