/*
 * Ties one video source to a player view, a playback session and a weak reference to the hosting
 * FCVideoPlayer. The constructor builds the view and session and resets the player's session. It
 * then moves the view into that player, detaching it from any earlier parent. resetParentView
 * pauses a playing session and detaches the view, while resetSessionEntry tears down analytics,
 * parent view, player view and session in that order.
 */
package o;

import com.alneren.video.FCVideoPlayer;
import com.alneren.video.base.PlayerView;
import com.alneren.video.base.VideoSource;
import com.alneren.video.session.VideoSessionState;

import java.lang.ref.WeakReference;

import common.VideoSessionManager;
import core.VideoModule;
import player.TrackLogger;

public class VideoSessionEntry {
    /**
     * Assigned from outside; released with the source by clearAnalyticsSession and told of changes
     * by notifySessionChanged.
     */
    public VideoAnalyticsSession analytics;
    private TrackLogger logger = VideoModule.getInstance().getLogger();
    /**
     * Weak so this entry does not keep the player alive; resetParentView clears and nulls it.
     */
    private WeakReference<FCVideoPlayer> playerRef;
    private PlayerView playerView;
    private VideoSession session;
    private VideoSource videoSource;

    public VideoSessionEntry(FCVideoPlayer player, VideoSource videoSource) {
        this.playerView = PlayerViewFactory.create(player.getContext());
        this.session = new VideoSession(videoSource, this.playerView, VideoModule.getInstance().getRemoteMediaManager(), player, VideoModule.getInstance().getLogger());
        this.playerRef = new WeakReference<>(player);
        this.videoSource = videoSource;
        player.resetSession();
        attachToPlayer(player);
        // Registration with VideoUserTracker happens only when videoSource.getSessionDetails() is
        // non-null.
        if (videoSource.getSessionDetails() != null) {
            // A missing key or empty value yields "0"; otherwise the value's string form is used,
            // e.g. 42 becomes "42".
            String userId = videoSource.getContextParams().containsKey("userId") ? new StringBuilder().append(videoSource.getContextParams().get("userId")).append("").toString() : "0";
            if (userId.isEmpty()) {
                userId = "0";
            }
            VideoSessionManager.createSessionHandler(userId, videoSource, this.playerView);
        }
    }

    /**
     * Releases the surface and casts the view's parent to FCVideoPlayer, notifying and emptying
     * it. Any exception, including a failed cast, is logged at level 6. It returns the parent
     * found, or null.
     */
    private FCVideoPlayer detachPlayer() {
        FCVideoPlayer player = null;
        try {
            if (this.playerView != null) {
                this.playerView.releaseSurface();
                if (this.playerView.getParent() != null) {
                    player = (FCVideoPlayer) this.playerView.getParent();
                    if (player != null) {
                        player.onPlayerDetached();
                        player.removeAllViews();
                    }
                }
            }
        } catch (Exception e) {
            log(6, "clearPlayerParentView", e.getMessage());
        }
        return player;
    }

    public void resetParentView() {
        log(2, "resetParentView", "");
        try {
            // Only a PLAYING session is paused before the view leaves its player.
            if (this.session != null && this.session.getState() == VideoSessionState.PLAYING) {
                this.session.pause();
            }
            FCVideoPlayer detached = detachPlayer();
            if (this.playerRef != null) {
                FCVideoPlayer player = this.playerRef.get();
                // Skips the weakly held player when it is the one just detached, so it is not
                // notified twice.
                if (player != null && detached != player) {
                    player.onPlayerDetached();
                    player.removeAllViews();
                }
                this.playerRef.clear();
            }
            if (this.session != null) {
                // The session gets null so it no longer refers to a player.
                this.session.attachPlayer(null);
            }
        } catch (Exception e) {
            log(6, "resetParentView", e.getMessage());
        } finally {
            // Runs even after an exception, so later calls skip the weak-reference branch.
            this.playerRef = null;
        }
    }

    private void attachToPlayer(FCVideoPlayer player) {
        // An Android view can have only one parent, so the old player is told of the detach and
        // emptied before the view is added here.
        if (this.playerView.getParent() != null) {
            this.playerView.releaseSurface();
            FCVideoPlayer parent = (FCVideoPlayer) this.playerView.getParent();
            parent.onPlayerDetached();
            parent.removeAllViews();
        }
        player.addView(this.playerView);
        // The surface is attached only after the view is in its new parent.
        this.playerView.attachSurface();
    }

    private void resetMobilePlayerView() {
        log(2, "resetMobilePlayerView", "");
        if (this.playerView != null) {
            this.playerView.release();
            // Nulled so getPlayerView returns null and later detach calls skip the view.
            this.playerView = null;
        }
    }

    public void resetSessionEntry() {
        VideoModule.getInstance().getLogger().log(4, "VideoSessionEntry", "resetSessionEntry");
        clearAnalyticsSession();
        // Must run before resetMobilePlayerView, because it needs playerView to release the
        // surface and detach it from its parent.
        resetParentView();
        resetMobilePlayerView();
        // Nulled last, after resetParentView used it to pause; afterwards getSession returns null
        // and both state checks return false.
        this.session = null;
    }

    public void clearAnalyticsSession() {
        VideoModule.getInstance().getLogger().log(4, "VideoSessionEntry", "clearAnalyticsSession");
        if (this.analytics != null) {
            this.analytics.release(this.videoSource);
            this.analytics = null;
        }
    }

    public void notifySessionChanged() {
        if (this.analytics != null) {
            this.analytics.onSessionChanged(this.videoSource);
        }
    }

    public VideoSession getSession() {
        return this.session;
    }

    public PlayerView getPlayerView() {
        return this.playerView;
    }

    public VideoSource getVideoSource() {
        return this.videoSource;
    }

    private void log(int level, String event, String message) {
        // Logs under the tag "VideoSessionEntry", with event and message joined by a space.
        this.logger.log(level, "VideoSessionEntry", new StringBuilder().append(event).append(" ").append(message).toString());
    }

    public boolean isSessionIdle() {
        // Idle means local playback in PAUSED, LOADED, STARTED or SUSPENDED; PAUSED also counts as
        // playing below, so both checks can be true together.
        return this.session != null && !this.session.isCastMode() && (this.session.getState() == VideoSessionState.PAUSED || this.session.getState() == VideoSessionState.LOADED || this.session.getState() == VideoSessionState.STARTED || this.session.getState() == VideoSessionState.SUSPENDED);
    }

    public boolean isSessionPlaying() {
        // Playing means local playback in RESUMED, PLAYING or PAUSED; no session or cast mode
        // gives false.
        return this.session != null && !this.session.isCastMode() && (this.session.getState() == VideoSessionState.RESUMED || this.session.getState() == VideoSessionState.PLAYING || this.session.getState() == VideoSessionState.PAUSED);
    }
}
