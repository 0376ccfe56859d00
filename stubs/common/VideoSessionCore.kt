package common

import com.alneren.video.FCVideoPlayer
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import com.alneren.video.models.VideoHostType
import com.alneren.video.session.VideoSessionState
import player.TrackLogger
import util.LogProvider
import java.lang.ref.WeakReference

/*
 * Stand-ins for the video player SDK's session core (no file in the tree, not served), with only what
 * common/VideoSessionManager (the first commit's session manager), com.alneren.video.FCVideoPlayer and
 * base/PlayerView call. A player session ties a source to the FCVideoPlayer that shows it; its session
 * moves through its states when told and tells its listener, with no player view behind it (nothing
 * plays). The SDK's logger is the player's log; its shared-values listener writes what it is told there.
 */

/** Told when a session has done what it was asked. */
interface SessionCallback {
    fun onCompleted()
}

/** Hears a session's state changes. */
interface AnalyticsSessionListener {
    fun onSessionStateChanged(session: AnalyticsSession)
}

/** Hears a session's shared values (its source's context) change, and the host app resume and pause. */
interface SessionObserver {
    fun onSessionUpdated(session: PlayerSession)
    fun onHostResume()
    fun onHostPause()
}

class VideoCore private constructor() {
    private val sharedValuesListener = object : SessionObserver {
        override fun onSessionUpdated(session: PlayerSession) = log("sessionUpdated " + session.getVideoSource().contentId)
        override fun onHostResume() = log("hostResume")
        override fun onHostPause() = log("hostPause")

        private fun log(message: String) = getAttributeId().log(4, "SessionObserver", message)
    }

    fun getAttributeId(): TrackLogger = LogProvider.getInstance().logger

    fun getSharedValuesListener(): SessionObserver = sharedValuesListener

    fun isTrackerBound() = false

    companion object {
        private val instance = VideoCore()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** A source's session and the FCVideoPlayer showing it (held weakly, dropped on release). */
class PlayerSession(player: FCVideoPlayer, private val videoSource: VideoSource) {
    private val session = AnalyticsSession(videoSource)
    private var playerRef: WeakReference<FCVideoPlayer>? = WeakReference(player)

    fun getAnalyticsSession() = session
    fun getPlayerView(): PlayerView? = session.getPlayerView()
    fun getVideoSource() = videoSource

    /** A playing session is paused and the player it was shown in is let go. */
    fun release() {
        if (session.getState() == VideoSessionState.PLAYING) session.pause()
        playerRef?.clear()
        playerRef = null
    }

    fun finish() = release()

    fun notifySessionChanged() = VideoCore.getInstance().getSharedValuesListener().onSessionUpdated(this)

    /** PAUSED counts as both idle and playing; neither holds in cast mode. */
    fun isSessionIdle() = !session.isCastMode() && session.getState().let {
        it == VideoSessionState.PAUSED || it == VideoSessionState.LOADED || it == VideoSessionState.SUSPENDED
    }

    fun isSessionPlaying() = !session.isCastMode() && session.getState().let {
        it == VideoSessionState.RESUMED || it == VideoSessionState.PLAYING || it == VideoSessionState.PAUSED
    }
}

class AnalyticsSession(private val videoSource: VideoSource) {
    private var state = VideoSessionState.CREATED
    private var listener: AnalyticsSessionListener? = null
    private var position = 0L

    fun getState() = state
    fun getVideoSource() = videoSource
    fun getPlayerView(): PlayerView? = null
    fun getHostType() = VideoHostType.MOBILE
    fun isCastMode() = false
    fun getPosition() = position
    fun getDuration() = videoSource.duration?.toLong() ?: 0L

    fun setListener(listener: AnalyticsSessionListener?) {
        this.listener = listener
    }

    private fun moveTo(next: VideoSessionState) {
        if (state != next) {
            state = next
            listener?.onSessionStateChanged(this)
        }
    }

    fun load() = moveTo(VideoSessionState.LOADED)
    fun start() = moveTo(VideoSessionState.PLAYING)
    fun pause() = moveTo(VideoSessionState.PAUSED)
    fun stop() = moveTo(VideoSessionState.FINISHED)
    fun seekToLive() {}
    fun sendEvent(event: Int) {}

    fun attach(callback: SessionCallback) = callback.onCompleted()
    fun detach(callback: SessionCallback) = callback.onCompleted()

    fun suspendPlayback(callback: SessionCallback) {
        moveTo(VideoSessionState.SUSPENDED)
        callback.onCompleted()
    }

    fun resume(callback: SessionCallback) {
        moveTo(VideoSessionState.RESUMED)
        callback.onCompleted()
    }
}
