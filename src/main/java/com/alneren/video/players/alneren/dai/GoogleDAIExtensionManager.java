package com.alneren.video.players.alneren.dai;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ima.ImaAdsLoader;
import androidx.media3.exoplayer.ima.ImaServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.alneren.video.base.VideoSource;
import com.alneren.video.players.FCBaseExoPlayerView;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

import java.lang.ref.Reference;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import common.GoogleDAIEvent;
import o.AdEventAnalytics;
import core.VideoModule;
import kotlin.ExceptionsKt;

/**
 * Google IMA DAI extension to perform operations with DAI related operations
 */
public final class GoogleDAIExtensionManager implements AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {
    private final AdViewProvider adViewProvider;
    @OptIn(markerClass = UnstableApi.class)
    private final Context context;
    private final FCBaseExoPlayerView player;
    @OptIn(markerClass = UnstableApi.class)
    private final boolean isLiveStream;
    private final boolean keepAdViewVisible;
    private ImaSdkFactory sdkFactory;
    private DefaultMediaSourceFactory mediaSourceFactory;
    @OptIn(markerClass = UnstableApi.class)
    private ImaServerSideAdInsertionMediaSource.Factory ssaiFactory;
    @OptIn(markerClass = UnstableApi.class)
    private ImaServerSideAdInsertionMediaSource.AdsLoader ssaiAdsLoader;
    @OptIn(markerClass = UnstableApi.class)
    private ImaAdsLoader imaAdsLoader;
    /**
     * This is set by a mapped pre-roll start event and cleared by a pre-roll end event. It is
     * attached to every forwarded ad event.
     */
    private boolean isPreRoll;

    @OptIn(markerClass = UnstableApi.class)
    public GoogleDAIExtensionManager(Context context, AdViewProvider adViewProvider, FCBaseExoPlayerView player, boolean isLiveStream, boolean keepAdViewVisible) {
        this.context = context;
        this.adViewProvider = adViewProvider;
        this.player = player;
        this.isLiveStream = isLiveStream;
        this.keepAdViewVisible = keepAdViewVisible;
        sdkFactory = ImaSdkFactory.getInstance();
    }

    /**
     * return the media source factory instance holding the SSAI factory instance
     */
    public DefaultMediaSourceFactory getMediaSourceFactory() {
        // This is only assigned by configureSsai, so it stays null after client-side setup alone.
        return mediaSourceFactory;
    }

    /**
     * Either setup method sets this, and release clears it.
     */
    private boolean initialized;
    ////// Enum to differentiate between CSAI and SSAI ads//////
    public enum AdsType {
        CLIENT_SIDE,
        SERVER_SIDE//SSAI
    }

    /**
     * setup ssai handler
     *
     * @param mediaSourceFactory instance of {@link DefaultMediaSourceFactory} from player manager
     */
    @OptIn(markerClass = UnstableApi.class)
    public void setupSsai(@NonNull DefaultMediaSourceFactory mediaSourceFactory) {
        // If player.getExoPlayer() is null, configureSsai throws and initialized stays false. The
        // ExoPlayer must exist before this is called.
        configureSsai(mediaSourceFactory);
        initialized = true;
    }

    /**
     * setup client side ads handler
     *
     * @param mediaSourceFactory instance of {@link DefaultMediaSourceFactory} from player manager
     */
    @OptIn(markerClass = UnstableApi.class)
    public void setupClientSideAds(@NonNull DefaultMediaSourceFactory mediaSourceFactory) {
        // This has the same precondition as setupSsai: the ExoPlayer must already exist.
        configureImaAds(mediaSourceFactory);
        initialized = true;
    }

    /**
     * CSAI specific configuration and releated SDK initialization
     * ADD Related listeners and event callbacks/triggers configured here
     *
     * @param mediaSourceFactory instance of {@link DefaultMediaSourceFactory} from player manager
     */
    @OptIn(markerClass = UnstableApi.class)
    private void configureImaAds(@NonNull DefaultMediaSourceFactory mediaSourceFactory) {
        //// set ima settings////////
        ImaAdsLoader.Builder builder=new ImaAdsLoader.Builder(context);
        builder.setFocusSkipButtonWhenAvailable(true);
        builder.setAdEventListener(this);
        builder.setAdErrorListener(this);
        // Timeouts and max bitrate come from the shared ads config. The bitrate is narrowed to int
        // for the builder.
        builder.setVastLoadTimeoutMs(VideoModule.getInstance().getExoPlayerConfig().getVastLoadTimeout());
        builder.setMediaLoadTimeoutMs(VideoModule.getInstance().getExoPlayerConfig().getAdMediaLoadTimeout());
        builder.setMaxMediaBitrate((int) VideoModule.getInstance().getExoPlayerConfig().getMaxBitRatePreRollAds());

        imaAdsLoader=builder.build();
        if (imaAdsLoader != null) {
            AdsLoader adsLoader = imaAdsLoader.getAdsLoader();
            if (adsLoader != null) {
                // A "CSAILoaded" event with empty params is sent on every ads-loaded callback.
                adsLoader.addAdsLoadedListener(it -> {
                    player.sendEvent("CSAILoaded", new HashMap<>());
                });
            }
        }

        ///////register the transparent view as a hidden friendly obstruction//////////////
        VideoSource source = player.getVideoSourceOrNull();
        Reference<View> transparentView = null;
        if (source != null) {
            transparentView = source.getObsView();
        }
        // The obstruction is registered only while the referenced view is still held. It is marked
        // NOT_VISIBLE with the label "Hidden view".
        if (transparentView != null && transparentView.get() != null) {
            if (imaAdsLoader != null) {
                AdDisplayContainer adDisplayContainer = imaAdsLoader.getAdDisplayContainer();
                if (adDisplayContainer != null) {
                    adDisplayContainer.registerFriendlyObstruction(sdkFactory
                            .createFriendlyObstruction(Objects.requireNonNull(transparentView.get()), FriendlyObstructionPurpose.NOT_VISIBLE,
                                    "Hidden view"));
                }
            }
        }
        ////set player to ad loader/////
        if (imaAdsLoader != null) {
            imaAdsLoader.setPlayer(Objects.requireNonNull(player.getExoPlayer()));
        }

        // The provider lambda reads the imaAdsLoader field each time it is called, not once at
        // setup. After release it yields null.
        mediaSourceFactory.setLocalAdInsertionComponents(it -> imaAdsLoader, adViewProvider);
    }

    /**
     * SSAI specific configuration and releated SDK initialization
     * ADD Related listeners and event callbacks/triggers configured here
     *
     * @param mediaSourceFactory instance of {@link DefaultMediaSourceFactory} from player manager
     */
    @OptIn(markerClass = UnstableApi.class)
    private void configureSsai(@NonNull DefaultMediaSourceFactory mediaSourceFactory) {

        ImaServerSideAdInsertionMediaSource.AdsLoader.Builder builder = new ImaServerSideAdInsertionMediaSource.AdsLoader.Builder(context, adViewProvider);
        builder.setAdEventListener(this);
        builder.setAdErrorListener(this);
        ssaiAdsLoader = builder.build();
        VideoSource source = player.getVideoSourceOrNull();
        if(source!=null){
            source.getObsView();
        }
        // The SSAI factory builds content sources through the given factory. Registering it back
        // on that factory routes server-side ad insertion items through IMA.
        ssaiFactory = new ImaServerSideAdInsertionMediaSource.Factory(Objects.requireNonNull(ssaiAdsLoader), mediaSourceFactory);
        mediaSourceFactory.setServerSideAdInsertionMediaSourceFactory(ssaiFactory);
        this.mediaSourceFactory = mediaSourceFactory;
        if (ssaiAdsLoader != null) {
            ssaiAdsLoader.setPlayer(Objects.requireNonNull(player.getExoPlayer()));
        }
    }

    /**
     * returns if media source factory has informations to start SSAI streaming
     * @return true if it has media source
     */
    public boolean isReady() {
        // This is true only after configureSsai. release leaves both fields set.
        return ssaiFactory != null && mediaSourceFactory != null;
    }


    public boolean isInitialized() {
        return initialized;
    }

    /**
     * returns If pre-roll is playing
     */
    public boolean isPreRollActive() {
        return isPreRoll;
    }

    /**
     * triggers release of ads and handlers
     * CSAI/SSAI related companion views and ad views will get cleared here
     */
    public void release() {
        // The client-side loader is detached from the player before it is released. Both loader
        // fields are nulled, so a second release does nothing.
        initialized = false;
        if (ssaiAdsLoader != null)
            ssaiAdsLoader.release();
        ssaiAdsLoader = null;
        if (imaAdsLoader != null)
            imaAdsLoader.setPlayer(null);
        if (imaAdsLoader != null)
            imaAdsLoader.release();
        imaAdsLoader = null;

    }

    //////////////IMA ads event listener//////////////////
    /**
     * Ad event call back, add related functionality will be done by handling event and triggering appropriate
     * show/hide and other UI related tasks on particular point in ad playback cycle
     */
    @OptIn(markerClass = UnstableApi.class)
    @Override
    public void onAdEvent(@NonNull AdEvent adEvent) {
        log(Log.VERBOSE, "onAdEvent", "event " + adEvent);
        // Ad events the mapper does not translate give null and are dropped without being
        // forwarded.
        GoogleDAIEvent event = AdEventAnalytics.toVideoEvent(adEvent, adViewProvider, isLiveStream);
        if (event != null) {
            // On pre-roll start the ad view group is hidden unless keepAdViewVisible. Nothing here
            // makes it visible again.
            if (AdEventAnalytics.isStartedPreroll(event)) {
                isPreRoll = true;
                if (!keepAdViewVisible) {
                    ViewGroup adViewGroup = adViewProvider.getAdViewGroup();
                    if (adViewGroup != null)
                        adViewGroup.setVisibility(View.GONE);
                }
            }
            if (AdEventAnalytics.isEndedPreroll(event)) {
                isPreRoll = false;
            }
            // This is added after the start and end checks, so the starting event carries true and
            // the ending event carries false.
            event.addParam("isPreRoll", isPreRoll);
            player.sendEvent(event.getEventName(), event.getParams());
        }
    }

    @Override
    public void onAdError(@NonNull AdErrorEvent adError) {
        Map<String, Object> map = new HashMap<>();
        // Each key is always present. It holds null when the error or its code is missing.
        map.put("errorCode", adError.getError() != null && adError.getError().getErrorCode() != null ? adError.getError().getErrorCode().name() : null);
        map.put("errorMessage", adError.getError() != null ? adError.getError().getLocalizedMessage() : null);
        map.put("stackTrace", adError.getError() != null ? ExceptionsKt.stackTraceToString(adError.getError()) : null);
        // Both client-side and server-side ad errors are reported under this single event name.
        player.sendEvent("liveStreamAdLoadError", map);
        log(Log.ERROR, "onAdError", "add error event " + adError);

    }

    /**
     * log messages and events
     */
    private static void log(int type, String methodName, String extraString) {
        VideoModule.getInstance().getLogger().log(type, "GoogleDAIManager ", " methodName-" + methodName + " extraString- " + extraString);
    }

}
