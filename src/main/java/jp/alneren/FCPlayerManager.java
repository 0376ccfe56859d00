/*
 * Bridges a React Native view to the RNFCVideoPlayer: it creates one player per view, copies JS
 * props onto player setters, turns integer commands from JS into player calls, and publishes the
 * native event names JS can subscribe to. Setting the videoSource prop converts the JS map to a
 * VideoSource and starts a video session with it. When that map names an obsView by nativeID, a
 * ReactFindViewUtil listener is kept per player in obsViewListeners. The listener is removed
 * before each new source is applied and when the view is dropped, so a player has at most one live
 * listener.
 */
package jp.alneren;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.util.ReactFindViewUtil;
import com.alneren.video.FCVideoPlayer;
import com.alneren.video.base.VideoSource;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jp.alneren.fancodeplayer.RNFCVideoPlayer;

import o.Converters;
import core.VideoModule;
import com.facebook.infer.annotation.Assertions;
import com.facebook.react.common.MapBuilder;

public class FCPlayerManager extends SimpleViewManager<RNFCVideoPlayer> {
    public static final String REACT_CLASS = "RNFCVideoPlayer";
    private static final String TAG = "RNFCVideoPlayer";
    /**
     * Command ids; getCommandsMap publishes them under JS names, and receiveCommand switches on
     * the same integers, so a name and its case must keep the same value.
     */
    public static final int COMMAND_SEEK_TO = 1;
    public static final int COMMAND_SET_FULLSCREEN = 2;
    public static final int COMMAND_PLAY_VIDEO = 3;
    public static final int COMMAND_BIT_RATE = 4;
    public static final int SEEK_TO_LIVE = 5;
    public static final int COMMAND_CAST_CLICK = 6;
    public static final int COMMAND_DESTROY = 7;
    public static final int COMMAND_ANALYTICS_CONTEXT = 8;
    public static final int COMMAND_CLEAR_VIDEO_SESSION = 9;
    public static final int COMMAND_AD_CLICKED = 11;
    public static final int COMMAND_STOP_PLAYBACK = 12;
    public static final int COMMAND_MAX_BIT_RATE = 13;
    public static final int COMMAND_BIT_RATE_RANGE = 14;

    /**
     * Its package name is passed to every Converters.toVideoSource call here, and each new player
     * is given this context too.
     */
    private ReactApplicationContext applicationContext;
    /**
     * Keyed by player instance so the listener tied to a player's current source can be found and
     * unregistered later.
     */
    private final Map<RNFCVideoPlayer, ReactFindViewUtil.OnMultipleViewsFoundListener> obsViewListeners = new HashMap<>();

    public FCPlayerManager(ReactApplicationContext context) {
        applicationContext = context;
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @NonNull
    @Override
    public RNFCVideoPlayer createViewInstance(@NonNull ThemedReactContext reactContext) {
        VideoModule.getInstance().getLogger().log(4, "FCPlayerManager", "createViewInstance");
        // Each player gets both the themed context of its view and the application context held by
        // this manager.
        return new RNFCVideoPlayer(reactContext, applicationContext);
    }

    @ReactProp(name = "videoSource")
    public void setVideoSource(RNFCVideoPlayer player, @Nullable ReadableMap readableMap) throws MalformedURLException {
        // Runs before the null check, so clearing the prop also drops the listener left from the
        // previous source, and a new source never shares its player with an older listener.
        removeObsViewListener(player);
        if (readableMap == null) {
            return;
        }
        // A URL that fails to parse throws MalformedURLException out of the prop setter before any
        // listener is registered or session started.
        VideoSource videoSource = Converters.toVideoSource(readableMap, applicationContext.getPackageName());
        if (readableMap.hasKey("obsView")) {
            String nativeID = readableMap.getMap("obsView").getString("nativeID");
            Set<String> nativeIds = new HashSet<>();
            nativeIds.add(nativeID);
            // Hands the observed view to the source once it is found by its native id
            ReactFindViewUtil.OnMultipleViewsFoundListener listener = new ReactFindViewUtil.OnMultipleViewsFoundListener() {
                @Override
                public void onViewFound(View view, String nativeId) {
                    // The listener is registered for a set holding only this id, and the check
                    // keeps any other id from touching the source; the view is held weakly so the
                    // source does not keep it alive.
                    if (nativeId.equals(nativeID)) {
                        videoSource.setObsView(new WeakReference<>(view));
                    }
                }
            };
            // The listener writes into the same VideoSource object that is then passed to
            // startVideoSession, so a view found after the session starts still reaches that
            // source.
            ReactFindViewUtil.addViewsListener(listener, nativeIds);
            obsViewListeners.put(player, listener);
        }
        player.startVideoSession(videoSource);
    }

    private void removeObsViewListener(RNFCVideoPlayer player) {
        ReactFindViewUtil.OnMultipleViewsFoundListener previous = obsViewListeners.remove(player);
        if (previous != null) {
            ReactFindViewUtil.removeViewsListener(previous);
        }
    }

    /**
     * Copies the string at the given key into the source's title, whichever key is named; an
     * absent key leaves the title as it was.
     */
    private void readableMapInSource(VideoSource videoSource, ReadableMap readableMap, String key) {
        if (readableMap.hasKey(key)) {
            videoSource.setTitle(readableMap.getString(key));
        }
    }

    @ReactProp(name = "videoToken")
    public void setVideoToken(RNFCVideoPlayer player, @Nullable String url) {
        player.setVideoToken(url);
    }

    @ReactProp(name = "autoPlay")
    public void setAutoPlay(RNFCVideoPlayer player, boolean value) {
        player.setAutoPlay(value);
    }

    @ReactProp(name = "disableDefaultControl")
    public void setDefaultControlDisabled(RNFCVideoPlayer player, boolean value) {
    }

    @ReactProp(name = "volume")
    public void setVolume(RNFCVideoPlayer player, float value) {
        player.setVolume(value);
    }

    @ReactProp(name = "maxBitRate")
    public void setMaxBitRate(RNFCVideoPlayer player, float value) {
        // Same effect as the setMaxBitRate command: the float is truncated to int and the lower
        // bound is fixed at 0, e.g. 2500.9 gives setBitRange(0, 2500).
        player.setBitRange(0, (int) value);
    }

    @ReactProp(name = "playerId")
    public void setPlayerId(RNFCVideoPlayer player, String playerId) {
    }

    @ReactProp(name = "playerLRULimit")
    public void setPlayerLRULimit(FCVideoPlayer player, float value) {
    }

    @ReactProp(name = "isDebug")
    public void setIsDebug(RNFCVideoPlayer player, boolean value) {
    }

    @ReactProp(name = "playbackRate")
    public void setPlaybackRate(RNFCVideoPlayer player, float rate) {
        player.setPlaybackRate(rate);
    }

    @ReactProp(name = "onMount")
    public void setOnMount(RNFCVideoPlayer player, boolean value) {
        // Only true acts; false leaves the player's host state as it was.
        if (value) {
            player.setHostActive();
        }
    }

    @ReactProp(name = "resizeMode")
    public void setResizeMode(RNFCVideoPlayer player, String value) {
        // contain and fill share scaling mode 1 and differ only in resize mode; cover alone uses
        // scaling mode 2, and any other value gets the same pair as contain.
        switch (value) {
            case "contain":
                player.setResizeMode(0);
                player.setScalingMode(1);
                break;

            case "cover":
                player.setResizeMode(4);
                player.setScalingMode(2);
                break;

            case "fill":
                player.setResizeMode(3);
                player.setScalingMode(1);
                break;
            default:
                player.setResizeMode(0);
                player.setScalingMode(1);
        }
    }

    @ReactProp(name = "fullscreen")
    public void setFullscreen(RNFCVideoPlayer player, @Nullable boolean value) {
    }

    public void playVideo(RNFCVideoPlayer player, boolean start, VideoSource videoSource) {
        // Logs the start flag, then hands the flag and the source to setPlay together.
        VideoModule.getInstance().getLogger().log(4, TAG, "playVideo " + start);
        player.setPlay(start, videoSource);
    }

    @Override
    public Map<String, Integer> getCommandsMap() {
        // A new map is built on each call; several names map to ids that receiveCommand has no
        // case for.
        Map<String, Integer> map = new HashMap<>();
        map.put("seekTo", COMMAND_SEEK_TO);
        map.put("setFullscreen", COMMAND_SET_FULLSCREEN);
        map.put("playVideo", COMMAND_PLAY_VIDEO);
        map.put("setBitRate", COMMAND_BIT_RATE);
        map.put("setMaxBitRate", COMMAND_MAX_BIT_RATE);
        map.put("setBitrateRange", COMMAND_BIT_RATE_RANGE);
        map.put("seekToLive", SEEK_TO_LIVE);
        map.put("castClick", COMMAND_CAST_CLICK);
        map.put("destroy", COMMAND_DESTROY);
        map.put("updateAnalyticsContext", COMMAND_ANALYTICS_CONTEXT);
        map.put("clearAnalyticsVideoSession", COMMAND_CLEAR_VIDEO_SESSION);
        map.put("adClicked", COMMAND_AD_CLICKED);
        map.put("stopPlayback", COMMAND_STOP_PLAYBACK);
        return map;
    }

    @Override
    public void receiveCommand(@NonNull RNFCVideoPlayer root, int commandId, @Nullable ReadableArray args) {
        Assertions.assertNotNull(root);
        // args must be non-null even for commands that read none, such as seekToLive.
        Assertions.assertNotNull(args);
        // JS numbers arrive as doubles and are cast to int by truncation; ids with no case here
        // are ignored without error.
        // A source whose URL doesn't parse is thrown on unchecked: the command can't declare it.
        try {
        switch (commandId) {
            case COMMAND_BIT_RATE_RANGE:
                // Arguments are [min, max], e.g. [300.7, 4000] gives setBitRange(300, 4000).
                root.setBitRange((int) args.getDouble(0), (int) args.getDouble(1));
                break;
            case COMMAND_BIT_RATE:
                root.setBitRate((int) args.getDouble(0));
                break;
            case COMMAND_MAX_BIT_RATE:
                root.setBitRange(0, (int) args.getDouble(0));
                break;
            case SEEK_TO_LIVE:
                root.seekToLive();
                break;
            case COMMAND_SEEK_TO:
                // seconds from JS, milliseconds for the player
                root.seekTo((int) (args.getDouble(0) * 1000));
                break;
            case COMMAND_PLAY_VIDEO:
                // Arguments are [start, source]: the source at index 1 is converted first, so a
                // bad URL throws before setPlay is reached.
                VideoSource videoSources = Converters.toVideoSource(args.getMap(1), applicationContext.getPackageName());
                playVideo(root, args.getBoolean(0), videoSources);
                break;
            case COMMAND_ANALYTICS_CONTEXT:
                // Index 0 must hold a map; it is passed on as a HashMap.
                root.updateContext(args.getMap(0).toHashMap());
                break;
            case COMMAND_CLEAR_VIDEO_SESSION:
                // A static call: it clears the session for the given source whichever view
                // received the command.
                RNFCVideoPlayer.clearAnalyticsVideoSession(Converters.toVideoSource(args.getMap(0), applicationContext.getPackageName()));
                break;
            case COMMAND_STOP_PLAYBACK:
                // Stops playback for the source passed at index 0 rather than for the view's own
                // source.
                root.stopPlayback(Converters.toVideoSource(args.getMap(0), applicationContext.getPackageName()));
                break;
        }
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Keys are the event names the native side emits, and each registrationName is the JS prop
        // that receives that event; a new map is built on each call.
        Map<String, Object> constants = new HashMap<>();
        constants.put("playerAttached", MapBuilder.of("registrationName", "onPlayerAttached"));
        constants.put("playerDetached", MapBuilder.of("registrationName", "onPlayerDetached"));
        constants.put("ready", MapBuilder.of("registrationName", "onReady"));
        constants.put("metadata_loaded", MapBuilder.of("registrationName", "onMetadataLoaded"));
        constants.put("play", MapBuilder.of("registrationName", "onPlay"));
        constants.put("pause", MapBuilder.of("registrationName", "onPause"));
        constants.put("end", MapBuilder.of("registrationName", "onEnd"));
        constants.put("progress", MapBuilder.of("registrationName", "onProgress"));
        constants.put("change_duration", MapBuilder.of("registrationName", "onChangeDuration"));
        constants.put("update_buffer_progress", MapBuilder.of("registrationName", "onUpdateBufferProgress"));
        constants.put("buffering_started", MapBuilder.of("registrationName", "onBufferingStarted"));
        constants.put("buffering_completed", MapBuilder.of("registrationName", "onBufferingCompleted"));
        constants.put("event_before_enter_fullscreen", MapBuilder.of("registrationName", "onBeforeEnterFullscreen"));
        constants.put("event_before_exit_fullscreen", MapBuilder.of("registrationName", "onBeforeExitFullscreen"));
        constants.put("event_enter_fullscreen", MapBuilder.of("registrationName", "onEnterFullscreen"));
        constants.put("event_exit_fullscreen", MapBuilder.of("registrationName", "onExitFullscreen"));
        constants.put("onError", MapBuilder.of("registrationName", "onError"));
        constants.put("event_network_connectivity_changed", MapBuilder.of("registrationName", "onNetworkConnectivityChange"));
        constants.put("event_live_button_clicked", MapBuilder.of("registrationName", "onLiveSelection"));
        constants.put("event_watched_time", MapBuilder.of("registrationName", "onWatchedTime"));
        constants.put("event_rewind_button_clicked", MapBuilder.of("registrationName", "onRewind"));
        constants.put("seek_completed", MapBuilder.of("registrationName", "onSeekCompleted"));
        constants.put("videoInfoKnown", MapBuilder.of("registrationName", "onVideoInfoKnown"));
        constants.put("adBreakStarted", MapBuilder.of("registrationName", "onAdBreakStart"));
        constants.put("adBreakEnded", MapBuilder.of("registrationName", "onAdBreakEnd"));
        constants.put("adStarted", MapBuilder.of("registrationName", "onAdStart"));
        constants.put("adEnded", MapBuilder.of("registrationName", "onAdEnd"));
        constants.put("adAnalyticsUpdate", MapBuilder.of("registrationName", "onAdAnalyticsUpdate"));
        constants.put("adTrackingEvent", MapBuilder.of("registrationName", "onAdTrackingEvent"));
        constants.put("onTrackSelected", MapBuilder.of("registrationName", "onTrackSelected"));
        constants.put("onCuePointsChanged", MapBuilder.of("registrationName", "onCuePointsChanged"));
        constants.put("adSkipped", MapBuilder.of("registrationName", "onAdSkipped"));
        constants.put("adTapped", MapBuilder.of("registrationName", "onAdTapped"));
        return constants;
    }

    @Override
    public void onDropViewInstance(@NonNull RNFCVideoPlayer view) {
        // After the base class handles the drop, the obsView listener is unregistered so
        // ReactFindViewUtil no longer holds it or the VideoSource it writes to; registerForEvents
        // is then called on the dropped view.
        super.onDropViewInstance(view);
        removeObsViewListener(view);
        view.registerForEvents();
    }
}
