/*
 * Exposes VideoModule operations to JS as promise-based and fire-and-forget methods:
 * initialization, DRM info, stopping playback, ExoPlayer settings, pre-caching and device and
 * advertising ids. JS maps are converted to VideoSource objects with the app's package name. The
 * advertising id is fetched on a background thread started in the constructor, and getAdvertiserId
 * returns whatever that thread has stored so far.
 */
package jp.alneren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.base.VideoSource;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Map;

import core.AnalyticsTracker;
import core.DrmInfo;
import o.Converters;
import core.VideoModule;

public final class FCPlayerModule extends ReactContextBaseJavaModule {
    private final Context context;
    /**
     * Filled on the first getDRMInfo call and reused afterwards.
     */
    private DrmInfo infra;
    /**
     * Stays empty until the background lookup succeeds, and for good if it throws.
     */
    private String advertiserId = "";

    public FCPlayerModule(ReactApplicationContext context) {
        super();
        this.context = context;
        // The advertising id lookup blocks, so it runs off the calling thread
        new Thread(() -> {
            try {
                advertiserId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            } catch (Exception e) {
                // Failures are only printed, leaving advertiserId empty.
                e.printStackTrace();
            }
        }).start();
    }

    @NonNull
    @Override
    public String getName() {
        return "FCPlayerModule";
    }

    @Override
    public boolean canOverrideExistingModule() {
        // False, so this module does not replace another native module registered under the same
        // name.
        return false;
    }

    @ReactMethod
    public final void setCastReceiverId(String gameId) {
        VideoModule.getInstance();
    }


    @ReactMethod
    public final void getDRMInfo(@NonNull Promise promise) {
        // Fetched lazily from VideoModule once, then served from the cached field.
        if (this.infra == null) {
            this.infra = VideoModule.getInstance().getDrmInfo();
        }
        WritableMap map = new WritableNativeMap();
        DrmInfo drmInfo = this.infra;
        map.putString("drmType", drmInfo.getDrmType().toString());
        DrmInfo securityInfo = this.infra;
        map.putString("securityLevel", securityInfo.getSecurityLevel().toString());
        promise.resolve(map);
    }

    @ReactMethod
    public final void stopPlayback(@Nullable ReadableMap videoSource, @NonNull Promise promise) throws MalformedURLException {
        VideoSource source = Converters.toVideoSource(videoSource, context.getPackageName());
        // Conversion runs on the calling thread, so a bad URL throws before anything is posted;
        // the stop itself runs later on the main thread, and the promise resolves without waiting
        // for it.
        new Handler(Looper.getMainLooper()).post(() -> VideoModule.getInstance().stopPlayback(source));
        promise.resolve("done");
    }

    @ReactMethod
    public final void setExoPlayerConfig(@NonNull ReadableMap configMap) {
        ExoPlayerConfig exoConfigData = Converters.toExoPlayerConfig(configMap);
        VideoModule.getInstance().setExoPlayerConfig(exoConfigData);
    }

    @ReactMethod
    public final void preCacheVideos(@NonNull ReadableArray videos) throws MalformedURLException {
        ArrayList videoSources = new ArrayList();
        int size = videos.size();
        // Every entry is converted before preCache is called, so one unparsable URL throws and
        // nothing is pre-cached.
        for (int i = 0; i < size; i++) {
            videoSources.add(Converters.toVideoSource(videos.getMap(i), context.getPackageName()));
        }
        VideoModule.getInstance().getVideoCache().preCache(videoSources);
    }

    public final void trackEvent(@NonNull String name, @NonNull Map<String, ? extends Object> params) {
        VideoModule.getInstance().getAnalyticsTracker();
        AnalyticsTracker.trackEvent(name, params);
    }

    @ReactMethod
    public final void getDeviceId(@NonNull Promise promise) {
        // Reads the ANDROID_ID setting through the app's content resolver.
        promise.resolve(Settings.Secure.getString(context.getContentResolver(), "android_id"));
    }

    @ReactMethod
    public final void getAdvertiserId(@NonNull Promise promise) {
        // Resolves with an empty string if the background lookup has not finished or failed.
        promise.resolve(advertiserId);
    }

    @ReactMethod
    public final void initializeVideoModule(boolean debugLogsEnabled, @NonNull Promise promise) {
        // The promise resolves with true only after initialize returns; an exception from it
        // propagates instead.
        VideoModule.initialize(context, debugLogsEnabled);
        promise.resolve(true);
    }
}
