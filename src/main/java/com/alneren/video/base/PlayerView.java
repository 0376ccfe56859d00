/*
 * Abstract FrameLayout base that a concrete video player view extends, declaring the whole
 * playback contract (source loading, transport control, track and bitrate selection, buffering,
 * surface and host lifecycle, listener registration) as abstract methods. The only concrete state
 * is a PlayerLogger that every constructor takes from the LoggerHolder singleton, which setLogger
 * can later replace. printLogs writes through that logger, and instrumentWithDefaults is a static
 * route into printLogs that can blank the details text.
 */
package com.alneren.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alneren.video.models.PlayerType;

import java.util.ArrayList;
import java.util.Map;

import internal.LoggerHolder;
import internal.PlayerOptions;
import internal.PlayerLogger;
import o.VideoSession;
import core.VideoEventListener;

/**
 * Base view for video player implementations.
 */
public abstract class PlayerView extends FrameLayout {

    /**
     * printLogs dereferences this field, so it must be non-null whenever printLogs runs.
     */
    private PlayerLogger logger;

    /**
     * Each constructor forwards to the matching FrameLayout constructor and then fetches the
     * shared logger, so a view starts with the same logger however it is inflated.
     */
    public PlayerView(Context context) {
        super(context);
        PlayerLogger defaultLogger = LoggerHolder.getInstance().getLogger();
        logger = defaultLogger;
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PlayerLogger defaultLogger = LoggerHolder.getInstance().getLogger();
        logger = defaultLogger;
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passes 0 as defStyleRes, meaning no default style resource, to the four-argument
        // FrameLayout constructor, which exists from API level 21.
        super(context, attrs, defStyleAttr, 0);
        PlayerLogger defaultLogger = LoggerHolder.getInstance().getLogger();
        logger = defaultLogger;
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        PlayerLogger defaultLogger = LoggerHolder.getInstance().getLogger();
        logger = defaultLogger;
    }

    public final PlayerLogger getLogger() {
        return this.logger;
    }

    /**
     * Only affects log calls made after this point, since printLogs reads the field on each call.
     */
    public final void setLogger(PlayerLogger defaultLogger) {
        this.logger = defaultLogger;
    }

    public abstract void initialize(PlayerOptions shared);

    public abstract void loadSource(VideoSource videoSource);

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    /**
     * Takes an int position, while getCurrentPosition, getPosition and getBufferedPosition return
     * long.
     */
    public abstract void seekTo(int position);

    public abstract PlayerType getPlayerType();

    public abstract Object getUserData();

    public abstract void setSharedValues(PlayerOptions shared);

    public abstract void sendEvent(String eventName, Map<String, Object> params);

    public abstract void prepare();

    public abstract void releasePlayer();

    public abstract void resume();

    public abstract void retry();

    public abstract boolean isLive();

    public abstract void setBitRateRange(int minRate, int maxRate);

    public abstract void setPlayBackRate(float playbackRate);

    public abstract void setSelectedAudioTrack(String type, Object payload);

    public abstract void setSelectedTextTrack(String type, Object payload);

    public abstract void setSelectedVideoTrack(String type, Object payload);

    public abstract void setRepeatMode(int repeatModes);

    public abstract void setTextTracks(ArrayList<Map<String, Object>> textTracks);

    public abstract void setVideoSource(VideoSource videoSource);

    public abstract void setVolume(float volume);

    public abstract boolean isPlaying();

    public abstract long getCurrentPosition();

    public abstract void setBufferSize(int minBufferMs);

    public abstract void setResizeMode(int reizeMode);

    public abstract void setScalingMode(int scaling);

    public abstract long getBufferedPosition();

    public abstract VideoSource getCurrentVideoSource();

    public abstract void reset();

    public abstract float getVolume();

    public abstract void updateVideoSource(VideoSource videoSource);

    public abstract void setBufferDurations(long minBufferMs, long maxBufferMS);

    public abstract boolean isBuffering();

    public abstract boolean isInitialized();

    public abstract void setVideoSession(VideoSession videoSession);

    public abstract void release();

    public abstract long getContentDuration();
    /**
     * Three separate duration accessors (getContentDuration, getDurationMs, getDuration) are
     * declared, and each subclass defines what each one returns.
     */
    public abstract long getDurationMs();
    public abstract Map<String, Object> getMediaInfo();

    public abstract boolean isMuted();

    public abstract void stopCast();

    // What com.alneren.video.FCVideoPlayer asks of its player view besides the above.
    public abstract int getPlaybackState();

    public abstract void setBitRate(int bitRate);

    public abstract long getDuration();

    public abstract void onResume();

    public abstract boolean isReady();

    public abstract boolean canRewind();

    public abstract boolean isLiveStream();

    public abstract boolean isPrepared();

    public abstract long getPosition();

    public abstract int getBufferPercent();

    public abstract boolean isAutoPlayEnabled();

    /**
     * Listener handling is split across setEventListener, addEventListener and
     * removeEventListener.
     */
    public abstract void setEventListener(VideoEventListener listener);

    public abstract void removeEventListener(VideoEventListener listener);

    // What common/VideoSessionManager asks of it (releaseAdManager).
    public abstract void releaseAdManager();

    // What the ExoPlayer views (players/FCBaseExoPlayerView, players/alneren/AlneRenExoPlayerView) do
    // besides the above.
    public abstract Object getPlayerHandle();

    public abstract Object getPlayer();

    public abstract VideoSource getVideoSourceOrNull();

    /**
     * Overloads initialize with two bitrate values instead of a PlayerOptions.
     */
    public abstract void initialize(long defaultInitialBitrate, long customInitialBitrate);

    public abstract Map<String, Object> getDrm();

    public abstract void seekToLive();

    public abstract boolean isSeekable();

    public abstract boolean getPlayWhenReady();

    public abstract void changeVideoSource(VideoSource videoSource);

    public abstract void attachSurface();

    public abstract void releaseSurface();

    public abstract void onHostResume();

    public abstract void onHostPause();

    public abstract void clear();

    public abstract void updateBitRate(int bitRate);

    public abstract void setPendingVideoSource(VideoSource videoSource);

    public abstract boolean isExternalPlayer();

    public abstract void addEventListener(VideoEventListener listener);
    /**
     * Throws UnsupportedOperationException whenever the last argument is non-null, before logging
     * anything. If bit 4 of mask is set, details is replaced by an empty string. For example, mask
     * 4 with details "ok" logs "seek Id 7 " for a view whose id is 7, while mask 0 logs "seek Id 7
     * ok".
     */
    public static void instrumentWithDefaults(PlayerView playerViewClass, int level, String methodName, String details, int mask, Object unused) {
        if (unused != null)
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: printLogs");
        if ((mask & 4) != 0)
            details = "";
        playerViewClass.printLogs(level, methodName, details);
    }

    public final void printLogs(int level, String methodName, String details) {
        // Builds methodName, " Id ", the view id from getId(), a space, then details, under a
        // fixed tag, for example "start Id 12 ready". A view with no id set reports View.NO_ID,
        // which is -1.
        logger.log(level, "AcmeExoPlayerView", methodName + " Id " + this.getId() + ' ' + details);
    }
}
