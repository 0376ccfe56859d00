/*
 * Connects an ExoPlayer-backed view to a list of VideoEventListeners. Player callbacks for errors,
 * timed metadata, track changes and the first rendered frame become named events with map
 * payloads, and all of them go out through sendEvent. AudioFocusHandler reports focus and
 * lifecycle changes, and the view pauses or resumes in response. Track and bitrate requests go to
 * an ExoTrackHandler, and bitrate figures come from an ExoAnalyticsListener. An error event that
 * carries a retry type can be taken over by one automatic retry or restart, and a "play" event
 * re-arms that option.
 */
package com.alneren.video.players;

import android.content.Context;
import android.util.AttributeSet;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.Id3Frame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;

import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.base.PlayerView;
import com.alneren.video.base.VideoSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ExoAnalyticsListener;
import common.AudioFocusHandler;
import common.PlayerHost;
import common.RetryPolicy;
import common.StatsHelper;
import core.VideoEvent;
import core.VideoEventListener;
import core.VideoModule;
import kotlin.ExceptionsKt;
import kotlin.collections.CollectionsKt;
import o.GravityTrackSelection;
import player.ExoTrackHandler;

/**
 * Abstract, so subclasses supply the player behind getPlayer. The view is its own audio-focus
 * listener and its own player listener.
 */
public abstract class FCBaseExoPlayerView extends PlayerView implements AudioFocusHandler.Listener, Player.Listener {
    /** The view's ExoPlayer (its getPlayer). */
    public final ExoPlayer getExoPlayer() {
        // The cast assumes getPlayer returns an ExoPlayer or null, and callers below null-check
        // the result before using it.
        return (ExoPlayer) getPlayer();
    }

    private final StatsHelper statsHelper;
    /**
     * Every read and write of this list is synchronized on the list itself, in sendEvent,
     * addEventListener and removeEventListener.
     */
    private final List<VideoEventListener> eventListeners = new ArrayList();
    /**
     * Built in a field initializer from getContext(). It is started on host resume with this view
     * as listener, stopped on host pause, and released only by resetHostHelper.
     */
    private final AudioFocusHandler hostLifecycle = new AudioFocusHandler(getContext());
    private final ExoAnalyticsListener playbackTracker;
    /**
     * A one-shot gate shared by AUTO_RETRY and AUTO_RESTART. handleRetry clears it when it
     * consumes an error, and only a "play" event sets it again.
     */
    private boolean autoRetryAllowed = true;

    protected final AudioFocusHandler getHostLifecycle() {
        return this.hostLifecycle;
    }

    /**
     * The source replayed on AUTO_RESTART. It is nulled once used, so another restart needs a new
     * setPendingVideoSource call.
     */
    private VideoSource pendingVideoSource;
    /**
     * Set only when a focus loss paused a view that was playing, so regaining focus never starts a
     * view that was already paused.
     */
    private boolean resumeAfterFocusLoss;
    /**
     * Serves as the track handler's SelectionListener and receives a weak reference to this view
     * at the end of each constructor.
     */
    private PlayerHost playerHost = new PlayerHost();
    private ExoTrackHandler trackSelector;

    public final ExoTrackHandler getTrackSelector() {
        return this.trackSelector;
    }

    /**
     * Replaces the handler built in the constructor. Later reset, track, bitrate and track-info
     * calls all go to the new one.
     */
    public final void setExoTrackHandler(ExoTrackHandler exoTrackHandler) {
        this.trackSelector = exoTrackHandler;
    }

    protected final ExoAnalyticsListener getPlaybackTracker() {
        return this.playbackTracker;
    }

    protected final StatsHelper getStatsHelper() {
        return this.statsHelper;
    }

    /**
     * All four constructors repeat the same setup after super. The analytics listener and the
     * player host each hold only a WeakReference to the view, so neither keeps it alive.
     */
    public FCBaseExoPlayerView(Context context) {
        super(context);
        Context context2 = getContext();
        GravityTrackSelection.SelectionListener host = this.playerHost;
        ExoPlayerConfig exoPlayerConfig = VideoModule.getInstance().getExoPlayerConfig();
        // Field initializers run right after super returns, so playerHost is already non-null when
        // it is handed to the track handler here.
        this.trackSelector = new ExoTrackHandler(context2, host, exoPlayerConfig, getLogger());
        this.playbackTracker = new ExoAnalyticsListener(new WeakReference(this), getLogger());
        Context context3 = getContext();
        this.statsHelper = new StatsHelper(context3);
        log(2, "init FCBaseExoPlayerView", null);
        this.playerHost.attach(new WeakReference(this));
    }

    public FCBaseExoPlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Context context2 = getContext();
        GravityTrackSelection.SelectionListener host = this.playerHost;
        ExoPlayerConfig exoPlayerConfig = VideoModule.getInstance().getExoPlayerConfig();
        this.trackSelector = new ExoTrackHandler(context2, host, exoPlayerConfig, getLogger());
        this.playbackTracker = new ExoAnalyticsListener(new WeakReference(this), getLogger());
        Context context3 = getContext();
        this.statsHelper = new StatsHelper(context3);
        log(2, "init FCBaseExoPlayerView", null);
        this.playerHost.attach(new WeakReference(this));
    }

    /**
     * Passes 0 as the default style resource to the four-argument super constructor.
     */
    public FCBaseExoPlayerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i, 0);
        Context context2 = getContext();
        GravityTrackSelection.SelectionListener host = this.playerHost;
        ExoPlayerConfig exoPlayerConfig = VideoModule.getInstance().getExoPlayerConfig();
        this.trackSelector = new ExoTrackHandler(context2, host, exoPlayerConfig, getLogger());
        this.playbackTracker = new ExoAnalyticsListener(new WeakReference(this), getLogger());
        Context context3 = getContext();
        this.statsHelper = new StatsHelper(context3);
        log(2, "init FCBaseExoPlayerView", null);
        this.playerHost.attach(new WeakReference(this));
    }

    public FCBaseExoPlayerView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        Context context2 = getContext();
        GravityTrackSelection.SelectionListener host = this.playerHost;
        ExoPlayerConfig exoPlayerConfig = VideoModule.getInstance().getExoPlayerConfig();
        this.trackSelector = new ExoTrackHandler(context2, host, exoPlayerConfig, getLogger());
        this.playbackTracker = new ExoAnalyticsListener(new WeakReference(this), getLogger());
        Context context3 = getContext();
        this.statsHelper = new StatsHelper(context3);
        log(2, "init FCBaseExoPlayerView", null);
        this.playerHost.attach(new WeakReference(this));
    }

    @Override
    public void onAudioFocusChanged(boolean z) {
        log(2, "audioFocusChanged", null);
        // Trace: playing, then focus lost, so the view pauses and the flag becomes true. Focus is
        // gained, so the flag becomes false and start runs. If the view was paused at the loss,
        // the flag stays false and the gain does nothing.
        if (!z && isPlaying()) {
            pause();
            this.resumeAfterFocusLoss = true;
        }
        if (z && this.resumeAfterFocusLoss) {
            this.resumeAfterFocusLoss = false;
            start();
        }
    }

    @Override
    public void onAudioBecomingNoisy() {
        log(2, "onAudioBecomingNoisy", null);
        // Unlike a focus loss, this pause does not set resumeAfterFocusLoss, so playback stays
        // paused after the noise condition ends.
        pause();
    }

    @Override
    public void onHostResume() {
        log(2, "onHostResume", null);
        this.hostLifecycle.start(this);
    }

    @Override
    public void onHostPause() {
        log(2, "onHostPause", null);
        // Stops the handler without releasing it, so the next onHostResume can start it again.
        this.hostLifecycle.stop();
    }

    @Override
    public void clear() {
        log(2, "clear", null);
        this.playerHost.clear();
        // Emptying the tracker's load errors means the failedUrls list in a later onError payload
        // covers only errors recorded after this clear.
        this.playbackTracker.getLoadErrors().clear();
    }

    protected final void onVideoSet() {
        log(2, "onVideoSet", null);
    }

    protected final void loadVideo(VideoSource videoSource) {
        // The track handler is reset before video_loaded is sent, so listeners see a fresh
        // selection state. The event payload holds the source under "videoSource".
        this.trackSelector.reset();
        Map hashMap = new HashMap();
        hashMap.put("videoSource", videoSource);
        sendEvent("video_loaded", hashMap);
    }

    public void resetHostHelper() {
        this.hostLifecycle.release();
    }

    @Override
    public void sendEvent(String eventName, Map<String, Object> eventData) {
        List<VideoEventListener> list = this.eventListeners;
        synchronized (list) {
            // Dispatch runs while holding the list's monitor. Java monitors are reentrant, so a
            // listener on the same thread can still add or remove listeners, while other threads
            // wait.
            if ("play".equals(eventName)) {
                this.autoRetryAllowed = true;
            } else if ("onError".equals(eventName) && handleRetry(eventData)) {
                return;
            }
            // Iterate over a copy so listeners may unregister while being notified
            for (VideoEventListener listener : CollectionsKt.toList(this.eventListeners)) {
                // Each listener gets its own VideoEvent object, but all of them share the same
                // eventData map.
                listener.onEvent(new VideoEvent(eventName, eventData));
            }
        }
    }

    // Returns true when the error is handled by a single automatic retry or restart
    private final boolean handleRetry(Map<String, Object> map) {
        Object retryType = map.get("retryType");
        // Trace: after a "play", the first AUTO_RETRY error flips the gate to false, calls retry()
        // and returns true. A second AUTO_RETRY before the next "play" fails this test and the
        // AUTO_RESTART test, so it returns false and listeners see the error.
        if ("AUTO_RETRY".equals(map.get("retryType")) && this.autoRetryAllowed) {
            this.autoRetryAllowed = false;
            retry();
        } else if (!"AUTO_RESTART".equals(retryType) || !this.autoRetryAllowed) {
            return false;
        } else {
            VideoSource videoSource = this.pendingVideoSource;
            // A restart with no stored source returns false and leaves the gate set, so a later
            // error can still use it.
            if (videoSource == null) {
                return false;
            }
            this.autoRetryAllowed = false;
            setVideoSource(videoSource);
            this.pendingVideoSource = null;
        }
        return true;
    }

    @Override
    public void addEventListener(VideoEventListener eventListener) {
        List<VideoEventListener> list = this.eventListeners;
        synchronized (list) {
            // Duplicates by equals are logged instead of added, so each listener is notified at
            // most once per event.
            if (!this.eventListeners.contains(eventListener)) {
                this.eventListeners.add(eventListener);
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("id :");
                sb.append(eventListener);
                log(4, "addEventListener", sb.toString());
            }
        }
    }

    @Override
    public void removeEventListener(VideoEventListener eventListener) {
        log(2, "removeEventListener", null);
        List<VideoEventListener> list = this.eventListeners;
        synchronized (list) {
            this.eventListeners.remove(eventListener);
        }
    }

    @Override
    public void updateBitRate(int i) {
        log(2, "updateBitRate", null);
        // The bitrate and track setters only log and pass the request to the current track
        // handler.
        this.trackSelector.setBitRate(i);
    }

    @Override
    public void setSelectedVideoTrack(String type, Object value) {
        log(2, "setSelectedVideoTrack", null);
        this.trackSelector.setVideoTrack(type, value);
    }

    @Override
    public void setSelectedAudioTrack(String type, Object value) {
        log(2, "setSelectedAudioTrack", null);
        this.trackSelector.setAudioTrack(type, value);
    }

    @Override
    public void setSelectedTextTrack(String type, Object value) {
        log(2, "setSelectedTextTrack", null);
        this.trackSelector.setTextTrack(type, value);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
        // Position jumps are only logged and produce no listener event.
        log(4, "onPositionDiscontinuity", "oldPosition:" + oldPosition + " newPosition: " + newPosition + " reason " + i);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int i) {
        // Only logged, and no event is sent.
        log(4, "onTimelineChanged", "oldPosition:" + timeline + " reason " + i);
    }

    @Override
    public void onRenderedFirstFrame() {
        log(4, "onRenderedFirstFrame", null);
        // Listeners get an empty payload map for this event.
        sendEvent("onFirstFrameRendered", new HashMap());
    }

    @Override
    public void setPendingVideoSource(VideoSource videoSource) {
        this.pendingVideoSource = videoSource;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Map hashMap = new HashMap();
        hashMap.put("errorCode", error.getErrorCodeName());
        hashMap.put("errorMessage", error.getLocalizedMessage());
        hashMap.put("stackTrace", ExceptionsKt.stackTraceToString(error));
        // Passes the list returned by getLoadErrors, the same list that clear() empties.
        hashMap.put("failedUrls", this.playbackTracker.getLoadErrors());
        // RetryPolicy maps the numeric error code to the value that handleRetry tests against
        // AUTO_RETRY and AUTO_RESTART.
        hashMap.put("retryType", RetryPolicy.Companion.fromErrorCode(error.errorCode));
        sendEvent("onError", hashMap);
        // Logged after sendEvent, so the line is written even when a retry took the event over.
        log(6, "ExoPlayer:onPlayerError", "errorCode " + error.getErrorCodeName() + " message" + error.getMessage());
    }

    @Override
    public void onMetadata(Metadata metadata) {
        // Collects one map per recognised entry, each holding an identifier and a value, in the
        // order the entries appear in the metadata.
        Collection metadataList = new ArrayList();
        int length = metadata.length();
        for (int i = 0; i < length; i++) {
            Metadata.Entry entry = metadata.get(i);
            if (entry instanceof Id3Frame) {
                String value;
                // Only text-information ID3 frames carry a value here. Any other ID3 frame is
                // reported with its id and an empty string.
                if (entry instanceof TextInformationFrame) {
                    value = ((TextInformationFrame) entry).value;
                } else {
                    value = "";
                }
                Object id = ((Id3Frame) entry).id;
                Map frameMap = new HashMap();
                frameMap.put("identifier", id);
                frameMap.put("value", value);
                metadataList.add(frameMap);
            } else if (entry instanceof EventMessage) {
                Map messageMap = new HashMap();
                EventMessage eventMessage = (EventMessage) entry;
                Object field = eventMessage.schemeIdUri;
                messageMap.put("identifier", field);
                field = eventMessage.value;
                messageMap.put("value", field);
                metadataList.add(messageMap);
            }
        }
        Map resultMap = new HashMap();
        resultMap.put("timedMetadataList", metadataList);
        // The event is sent even when the list is empty.
        sendEvent("timedMetadata", resultMap);
    }

    @Override
    public void setTextTracks(ArrayList<Map<String, Object>> tracks) {
        log(4, "onTrackSelected  ", "setTextTracks");
        ExoTrackHandler.validateTracks(tracks);
    }

    @Override
    public boolean isExternalPlayer() {
        // Reports that playback runs inside this view rather than in an external player.
        return false;
    }

    @Override
    public void setPlayBackRate(float f) {
        // A rate of zero is ignored and the current speed kept. Otherwise, for example, f = 1.5
        // gives speed 1.5 with pitch fixed at 1.0.
        if (!(f == 0.0f)) {
            ExoPlayer player = getExoPlayer();
            if (player != null) {
                player.setPlaybackParameters(new PlaybackParameters(f, 1.0f));
            }
        }
    }

    /**
     * Sends onTrackSelected only when a player exists. The payload holds the tracked actual
     * bitrate, the handler's maximum bitrate, and whatever putSelectedTrackData adds for the given
     * group and format.
     */
    public final void reportTrackSelected(Format format, TrackGroup trackGroup) {
        if (getExoPlayer() != null) {
            Map hashMap = new HashMap();
            hashMap.put("actualBitrate", this.playbackTracker.getActualBitrate());
            hashMap.put("maxBitrate", this.trackSelector.getMaxBitrate());
            ExoTrackHandler.putSelectedTrackData(trackGroup, format, hashMap);
            sendEvent("onTrackSelected", hashMap);
            log(4, "onTrackSelected  ", format.toString());
        }
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        // The interface's default handling runs first.
        Player.Listener.super.onTracksChanged(tracks);
        if (getExoPlayer() != null) {
            Map hashMap = new HashMap();
            // Track lists are read from the track handler, and the Tracks argument is used only
            // for the log line below.
            hashMap.put("audioTrackInfo", this.trackSelector.getAudioTracks());
            hashMap.put("videoTrackInfo", this.trackSelector.getVideoTracks());
            hashMap.put("textTrackInfo", this.trackSelector.getTextTracks());
            hashMap.put("actualBitrate", this.playbackTracker.getActualBitrate());
            hashMap.put("maxBitrate", this.trackSelector.getMaxBitrate());
            sendEvent("videoInfoKnown", hashMap);
            log(4, "onTracksChanged  ", tracks.toString());
        }
    }

    /** The view's log line (PlayerView.printLogs); no details leave them empty. */
    protected final void log(int level, String methodName, String details) {
        // A null details value becomes an empty string before it reaches printLogs.
        printLogs(level, methodName, details == null ? "" : details);
    }

    protected final void log(int level, String methodName) {
        // Shorthand for a log call with no details.
        log(level, methodName, null);
    }
}
