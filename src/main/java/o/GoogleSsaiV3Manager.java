/*
 * Connects the IMA SDK's stream ad flow to an ExoPlayer-backed player view for live streams. The
 * constructor wraps the ad view group and an anonymous VideoStreamPlayer adapter in a stream
 * display container, registers the provider's overlays as friendly obstructions, relays timed ID3
 * TXXX and emsg metadata from ExoPlayer to the callbacks the SDK registers, and then creates the
 * ads loader. requestStream sends a live stream request; the SDK replies through
 * onAdsManagerLoaded, which starts the stream manager and sets the active flag, and through the
 * adapter's loadUrl, which hands the playable URL to the caller's StreamCallback. Ad events and
 * errors become events on the player view, and release tears the loader and stream manager down.
 */
package o;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.AdOverlayInfo;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;

import com.alneren.video.base.VideoSource;
import com.alneren.video.models.VideoType;
import com.alneren.video.players.FCBaseExoPlayerView;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.FriendlyObstruction;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.StreamRequest;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ExceptionsKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.Charsets;
import common.GoogleDAIEvent;
import common.LoggerProvider;

/**
 * The manager listens to its own loader for loaded and error responses, and to the stream manager
 * for ad events and errors; both registrations happen inside this class.
 */
public final class GoogleSsaiV3Manager implements AdEvent.AdEventListener, AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener {
    private final Context context;
    private final AdViewProvider adViewProvider;
    private final FCBaseExoPlayerView playerView;
    private final boolean gravityEnabled;
    /**
     * Callbacks the SDK adds and removes through the adapter; the metadata listener and
     * pauseCallbacks/resumeCallbacks fan out to each of them.
     */
    private final ArrayList<VideoStreamPlayer.VideoStreamPlayerCallback> callbacks;
    private final ImaSdkFactory sdkFactory;
    /**
     * Read once from the player view; when null, no metadata listener is installed, pause, resume
     * and seek do nothing, and content progress reports not ready.
     */
    private final ExoPlayer exoPlayer;
    private AdsLoader adsLoader;
    private StreamDisplayContainer displayContainer;
    private StreamManager streamManager;
    private VideoSource videoSource;
    /**
     * Set by requestStream, so before that call loadUrl and onAdError notify nobody.
     */
    private StreamCallback callback;
    /**
     * True only once onAdsManagerLoaded receives a non-null stream manager; release clears it.
     */
    private boolean active;

    public GoogleSsaiV3Manager(Context context, AdViewProvider adViewProvider, FCBaseExoPlayerView player, boolean gravityEnabled) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adViewProvider, "adViewProvider");
        Intrinsics.checkNotNullParameter(player, "player");
        this.context = context;
        this.adViewProvider = adViewProvider;
        this.playerView = player;
        this.gravityEnabled = gravityEnabled;
        this.callbacks = new ArrayList();
        ImaSdkFactory instance = ImaSdkFactory.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        this.sdkFactory = instance;
        this.exoPlayer = player.getExoPlayer();
        ImaSdkSettings settings = this.sdkFactory.createImaSdkSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "sdkFactory.createImaSdkSettings()");
        // Player type string the SDK receives with its settings.
        settings.setPlayerType("FCVideoPlayer");
        // The adapter has to exist first because the display container wraps it.
        VideoStreamPlayer streamPlayer = this.createStreamPlayer();
        ViewGroup adViewGroup = adViewProvider.getAdViewGroup();
        // Throws a NullPointerException when the provider has no ad view group, so construction
        // fails instead of building a container without a view.
        Intrinsics.checkNotNull(adViewGroup);
        this.displayContainer = ImaSdkFactory.createStreamDisplayContainer(adViewGroup, streamPlayer);
        // Each overlay from the provider becomes a friendly obstruction; its purpose code maps
        // through obstructionPurpose, and a null reason detail becomes "Unknown reason".
        int size = adViewProvider.getAdOverlayInfos().size();
        for (int i = 0; i < size; ++i) {
            Object overlay = adViewProvider.getAdOverlayInfos().get(i);
            Intrinsics.checkNotNullExpressionValue(overlay, "adViewProvider.adOverlayInfos[i]");
            AdOverlayInfo info = (AdOverlayInfo) overlay;
            StreamDisplayContainer container = this.displayContainer;
            if (container != null) {
                container.registerFriendlyObstruction(this.sdkFactory.createFriendlyObstruction(info.view, obstructionPurpose(info.purpose), info.reasonDetail != null ? info.reasonDetail : "Unknown reason"));
            }
        }

        ExoPlayer exoPlayer = this.exoPlayer;
        if (exoPlayer != null) {
            GoogleSsaiV3Manager manager = this;
            // Relays in-stream timed metadata to the SDK callbacks; every entry is logged, but
            // only the two kinds below are forwarded.
            exoPlayer.addListener((Player.Listener) (new Player.Listener() {
                public void onMetadata(Metadata metadata) {
                    Intrinsics.checkNotNullParameter(metadata, "metadata");
                    int length = metadata.length();
                    for (int i = 0; i < length; ++i) {
                        Metadata.Entry entry = metadata.get(i);
                        Intrinsics.checkNotNullExpressionValue(entry, "metadata[i]");
                        GoogleSsaiV3Manager.log(4, "onMetadata", entry.toString());
                        if (entry instanceof TextInformationFrame) {
                            TextInformationFrame frame = (TextInformationFrame) entry;
                            // Only TXXX ID3 frames are passed on as user text; other text frames
                            // are just logged.
                            if (Intrinsics.areEqual("TXXX", (Object) frame.id)) {
                                Iterator iterator = GoogleSsaiV3Manager.getCallbacks(manager).iterator();
                                while (iterator.hasNext()) {
                                    VideoStreamPlayer.VideoStreamPlayerCallback callback = (VideoStreamPlayer.VideoStreamPlayerCallback) iterator.next();
                                    callback.onUserTextReceived(frame.value);
                                }
                            }
                        } else if (entry instanceof EventMessage) {
                            // An emsg payload is decoded as UTF-8 and handed over as user text,
                            // the same way as a TXXX value.
                            byte[] messageData = ((EventMessage) entry).messageData;
                            Intrinsics.checkNotNullExpressionValue(messageData, "eventMessage.messageData");
                            String s = new String(messageData, Charsets.UTF_8);
                            Iterator iterator = GoogleSsaiV3Manager.getCallbacks(manager).iterator();
                            while (iterator.hasNext()) {
                                VideoStreamPlayer.VideoStreamPlayerCallback callback = (VideoStreamPlayer.VideoStreamPlayerCallback) iterator.next();
                                callback.onUserTextReceived(s);
                            }
                        }
                    }
                }
            }));
        }
        // The loader is created last, after the container already holds the adapter and every
        // overlay obstruction.
        ImaSdkFactory factory = this.sdkFactory;
        Context appContext = this.context;
        StreamDisplayContainer container = this.displayContainer;
        Intrinsics.checkNotNull(container);
        this.adsLoader = factory.createAdsLoader(appContext, settings, container);
    }

    /**
     * Stores the source and callback, registers the source's optional obstruction view, wires this
     * manager as loader listener and requests the stream; the answer arrives later through
     * onAdsManagerLoaded or onAdError, and the URL through the adapter's loadUrl.
     */
    public final void requestStream(VideoSource vSource, StreamCallback callback) {
        Intrinsics.checkNotNullParameter(vSource, "vSource");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.videoSource = vSource;
        View view = null;
        FriendlyObstruction obstruction = null;
        java.lang.ref.Reference reference;
        View view1;
        // The obstruction view is held through a Reference, so when it was never set or has been
        // cleared no obstruction is registered.
        if (vSource != null && (reference = vSource.getObsView()) != null) {
            view1 = (View) reference.get();
        } else {
            view1 = null;
        }
        if (view1 != null) {
            ImaSdkFactory factory = this.sdkFactory;
            if (factory != null) {
                VideoSource source = this.videoSource;
                if (source != null) {
                    reference = source.getObsView();
                    if (reference != null) {
                        view = (View) reference.get();
                    }
                }

                Intrinsics.checkNotNull(view);
                // Code 4 maps to NOT_VISIBLE, marking the view as hidden rather than as controls.
                obstruction = factory.createFriendlyObstruction(view, obstructionPurpose(4), "Hidden view");
            }

            StreamDisplayContainer container = this.displayContainer;
            if (container != null) {
                Intrinsics.checkNotNull(obstruction);
                container.registerFriendlyObstruction(obstruction);
            }
        }

        // Stored before the request so that loadUrl and onAdError can reach it when the SDK
        // answers.
        this.callback = callback;
        AdsLoader adsLoader = this.adsLoader;
        if (adsLoader != null) {
            // Listeners are added before requestStream so the loader's response is delivered to
            // onAdError and onAdsManagerLoaded.
            adsLoader.addAdErrorListener((AdErrorEvent.AdErrorListener) this);
        }

        adsLoader = this.adsLoader;
        if (adsLoader != null) {
            adsLoader.addAdsLoadedListener((AdsLoader.AdsLoadedListener) this);
        }

        // After release the loader is null, so no request is sent, although an obstruction view is
        // still registered above.
        adsLoader = this.adsLoader;
        if (adsLoader != null) {
            VideoSource source = this.videoSource;
            Intrinsics.checkNotNull(source);
            adsLoader.requestStream(this.createStreamRequest(source));
        }

    }

    /**
     * Builds a live stream request from the source's asset key, copying only the cust_params ad
     * tag parameter and choosing HLS or DASH.
     */
    private final StreamRequest createStreamRequest(VideoSource vSource) {
        ImaSdkFactory factory = this.sdkFactory;
        String s = vSource.getAssetKey();
        // A null asset key throws a NullPointerException here.
        Intrinsics.checkNotNull((Object) s);
        StreamRequest request = factory.createLiveStreamRequest(s, null);
        Intrinsics.checkNotNullExpressionValue(request, "sdkFactory.createLiveStr…istItem.assetKey!!, null)");
        // Only cust_params is copied, and only when its value is a String; e.g. ad tag params
        // {cust_params="a=1", iu="x"} yield request params {cust_params="a=1"}, while a non-string
        // cust_params yields none.
        if (vSource.getCsai().getAdTagParams().containsKey("cust_params")) {
            Object custParams = MapsKt.getValue(vSource.getCsai().getAdTagParams(), "cust_params");
            if (custParams != null && custParams instanceof String) {
                request.setAdTagParameters(MapsKt.mapOf(TuplesKt.to("cust_params", custParams)));
            }
        }

        // The format is chosen here and set on the request.
        StreamRequest.StreamFormat format = vSource.getVideoType() == VideoType.HLS ? StreamRequest.StreamFormat.HLS : StreamRequest.StreamFormat.DASH;
        // Any video type other than HLS is requested as DASH.
        request.setFormat(format);

        return request;
    }

    /**
     * Adapter through which the SDK drives playback: it receives the stream URL, pauses, resumes
     * and seeks the ExoPlayer, registers callbacks and polls progress.
     */
    private final VideoStreamPlayer createStreamPlayer() {
        return (VideoStreamPlayer) (new VideoStreamPlayer() {
            // The SDK passes the stream URL here; it goes to the StreamCallback, and the subtitle
            // list is ignored.
            public void loadUrl(String url, List<? extends HashMap<String, String>> subtitles) {
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(subtitles, "subtitles");
                GoogleSsaiV3Manager.log(4, "loadUrl", "");
                StreamCallback streamCallback = GoogleSsaiV3Manager.getCallback(GoogleSsaiV3Manager.this);
                if (streamCallback != null) {
                    streamCallback.onStreamUrl(url);
                }

            }

            public void pause() {
                ExoPlayer player = GoogleSsaiV3Manager.getExoPlayer(GoogleSsaiV3Manager.this);
                if (player != null) {
                    player.pause();
                }

            }

            public void resume() {
                ExoPlayer player = GoogleSsaiV3Manager.getExoPlayer(GoogleSsaiV3Manager.this);
                if (player != null) {
                    player.play();
                }

            }

            // Added to the shared callbacks list that metadata and pause/resume notifications
            // iterate.
            public void addCallback(VideoStreamPlayer.VideoStreamPlayerCallback videoStreamPlayerCallback) {
                Intrinsics.checkNotNullParameter(videoStreamPlayerCallback, "videoStreamPlayerCallback");
                GoogleSsaiV3Manager.getCallbacks(GoogleSsaiV3Manager.this).add(videoStreamPlayerCallback);
            }

            public void removeCallback(VideoStreamPlayer.VideoStreamPlayerCallback videoStreamPlayerCallback) {
                Intrinsics.checkNotNullParameter(videoStreamPlayerCallback, "videoStreamPlayerCallback");
                GoogleSsaiV3Manager.getCallbacks(GoogleSsaiV3Manager.this).remove(videoStreamPlayerCallback);
            }

            public void onAdBreakStarted() {
                GoogleSsaiV3Manager.log(4, "onAdBreakStarted", "");
            }

            public void onAdBreakEnded() {
                ExoPlayer player = GoogleSsaiV3Manager.getExoPlayer(GoogleSsaiV3Manager.this);
                if (player != null) {
                    GoogleSsaiV3Manager.log(4, "onAdBreakEnded", "");
                }

            }

            public void onAdPeriodStarted() {
                GoogleSsaiV3Manager.log(4, "onAdPeriodStarted", "");
            }

            public void onAdPeriodEnded() {
                GoogleSsaiV3Manager.log(4, "onAdPeriodEnded", "");
            }

            // The SDK's millisecond position goes straight to ExoPlayer.seekTo, which also takes
            // milliseconds.
            public void seek(long timeMs) {
                GoogleSsaiV3Manager.log(4, "seek", "");
                ExoPlayer player = GoogleSsaiV3Manager.getExoPlayer(GoogleSsaiV3Manager.this);
                if (player != null) {
                    player.seekTo(timeMs);
                }

            }

            // Position and duration come from the player view, while the not-ready branch is
            // chosen by whether an ExoPlayer exists.
            public VideoProgressUpdate getContentProgress() {
                VideoProgressUpdate update;
                if (GoogleSsaiV3Manager.getExoPlayer(GoogleSsaiV3Manager.this) == null) {
                    update = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                    Intrinsics.checkNotNullExpressionValue(update, "{\n                    Vi…T_READY\n                }");
                } else {
                    long l = GoogleSsaiV3Manager.getPlayerView(GoogleSsaiV3Manager.this).getCurrentPosition();
                    long valueOf = GoogleSsaiV3Manager.getPlayerView(GoogleSsaiV3Manager.this).getDuration();
                    update = new VideoProgressUpdate(l, valueOf);
                }
                return update;
            }

            // Reports full volume whatever the player's actual volume is.
            public int getVolume() {
                return 100;
            }
        });
    }

    /**
     * Each event is logged, then converted by AdEventAnalytics.toVideoEvent; events it maps to
     * null are not sent to the player view.
     */
    public void onAdEvent(AdEvent adEvent) {
        Intrinsics.checkNotNullParameter(adEvent, "adEvent");
        log(4, "onAdEvent", "event " + adEvent);
        GoogleDAIEvent trackingEvent = AdEventAnalytics.toVideoEvent(adEvent, this.adViewProvider, this.gravityEnabled);
        if (trackingEvent != null) {
            this.playerView.sendEvent(trackingEvent.getName(), trackingEvent.getProperties());
        }

    }

    /**
     * Logs the error, sends a liveStreamAdLoadError event with errorCode (the enum name),
     * errorMessage and stackTrace, then tells the StreamCallback the stream failed; each map value
     * is null when the event carries no error.
     */
    public void onAdError(AdErrorEvent adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        StringBuilder sb = new StringBuilder();
        sb.append(adError);
        sb.append(" \\n ");
        Throwable error = adError.getError();
        String s = null;
        log(4, "onAdError", sb.append(error != null ? error.getMessage() : null).append('"').toString());
        // A HashMap accepts the null values that may be put below.
        Map<String, Object> map = (Map) (new HashMap());
        AdError error1 = adError.getError();
        AdError.AdErrorCode errorCode;
        String s1;
        if (error1 != null && (errorCode = error1.getErrorCode()) != null) {
            s1 = errorCode.name();
        } else {
            s1 = null;
        }

        map.put("errorCode", s1);
        Throwable error2 = adError.getError();
        map.put("errorMessage", error2 != null ? error2.getLocalizedMessage() : null);
        error1 = adError.getError();
        map.put("stackTrace", error1 != null ? ExceptionsKt.stackTraceToString(error1) : s);
        this.playerView.sendEvent("liveStreamAdLoadError", map);
        StreamCallback streamCallback = this.callback;
        if (streamCallback != null) {
            streamCallback.onStreamError();
        }

    }

    /**
     * Sends SSAILoaded first, even when the event carries no stream manager.
     */
    public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.playerView.sendEvent("SSAILoaded", (Map) (new HashMap()));
        StreamManager manager = event.getStreamManager();
        this.streamManager = manager;
        if (manager != null) {
            // Listeners are attached before init so events raised during initialisation are not
            // missed.
            manager.addAdErrorListener((AdErrorEvent.AdErrorListener) this);
            manager.addAdEventListener((AdEvent.AdEventListener) this);
            manager.init();
            this.active = true;
        }

    }

    public final boolean isActive() {
        return this.active;
    }

    /**
     * Clears the active flag, then releases the loader and destroys the stream manager, nulling
     * both so later calls skip them; the callbacks list and display container are left as they
     * are.
     */
    public final void release() {
        this.active = false;
        AdsLoader adsLoader = this.adsLoader;
        if (adsLoader != null) {
            adsLoader.release();
        }

        this.adsLoader = null;
        StreamManager manager = streamManager;
        if (manager != null) {
            manager.destroy();
        }

        streamManager = null;
    }


    /**
     * Lets the owner tell each SDK callback that playback paused.
     */
    public final void pauseCallbacks() {
        Iterator iterator = this.callbacks.iterator();
        while (iterator.hasNext()) {
            VideoStreamPlayer.VideoStreamPlayerCallback callback = (VideoStreamPlayer.VideoStreamPlayerCallback) iterator.next();
            callback.onPause();
        }

    }

    /**
     * Lets the owner tell each SDK callback that playback resumed.
     */
    public final void resumeCallbacks() {
        Iterator iterator = this.callbacks.iterator();
        while (iterator.hasNext()) {
            VideoStreamPlayer.VideoStreamPlayerCallback callback = (VideoStreamPlayer.VideoStreamPlayerCallback) iterator.next();
            callback.onResume();
        }

    }

    /**
     * Logs under a fixed tag with the method name and text joined by a space, e.g. "seek " for an
     * empty text.
     */
    public static void log(int priority, String methodName, String s) {
        Intrinsics.checkNotNullParameter(methodName, "methodName");
        LoggerProvider.getInstance().getLogger().log(priority, "GoogleSSAIV3Manager", methodName + ' ' + s);
    }

    /**
     * Maps AdOverlayInfo purpose codes to IMA purposes: 1 controls, 2 close ad, 4 not visible; 3
     * and any other value, e.g. 0 or 7, become OTHER.
     */
    public static FriendlyObstructionPurpose obstructionPurpose(int purpose) {
        FriendlyObstructionPurpose obj;
        switch (purpose) {
            case 1:
                obj = FriendlyObstructionPurpose.VIDEO_CONTROLS;
                break;
            case 2:
                obj = FriendlyObstructionPurpose.CLOSE_AD;
                break;
            case 3:
                obj = FriendlyObstructionPurpose.OTHER;
                break;
            case 4:
                obj = FriendlyObstructionPurpose.NOT_VISIBLE;
                break;
            default:
                obj = FriendlyObstructionPurpose.OTHER;
                break;
        }

        return obj;
    }

    /**
     * These static accessors let the anonymous adapter and metadata listener read private fields.
     */
    public static final StreamCallback getCallback(GoogleSsaiV3Manager $this) {
        return $this.callback;
    }

    public static final FCBaseExoPlayerView getPlayerView(GoogleSsaiV3Manager $this) {
        return $this.playerView;
    }

    public static final ExoPlayer getExoPlayer(GoogleSsaiV3Manager $this) {
        return $this.exoPlayer;
    }

    public static final ArrayList getCallbacks(GoogleSsaiV3Manager $this) {
        return $this.callbacks;
    }

    /**
     * Implemented by the caller of requestStream: onStreamUrl fires from loadUrl with the playable
     * URL, onStreamError from onAdError.
     */
    public interface StreamCallback {
        void onStreamError();

        void onStreamUrl(String url);
    }
}
