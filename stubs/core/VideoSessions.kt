package core

import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import com.alneren.video.models.VideoHostType
import com.alneren.video.session.VideoSessionState
import util.LogProvider

/*
 * Stand-ins for the video player SDK's session core (no file in the tree, not served), with only
 * what com.alneren.video.FCVideoPlayer and jp/alneren's player view call: the sessions made for the
 * sources a view is given, their states and listeners, the SDK's logger and tracker, and the events
 * a view hands to JS. A session has no player behind it: it moves through its states when told and
 * plays nothing.
 */

typealias Logger = player.TrackLogger

fun interface VideoEventListener {
    fun onEvent(event: VideoEvent)
}

interface VideoSessionStateListener {
    fun onSessionStateChanged(session: VideoSession)
}

interface SessionCallback {
    fun onComplete()
}

class VideoSdk private constructor() {
    val logger: Logger get() = LogProvider.getInstance().logger
    val tracker = Tracker()

    fun isTrackerBound() = false

    /** The SDK's analytics tracker: it keeps what it was told, in order. */
    class Tracker {
        val calls = mutableListOf<String>()

        fun onHostResume() {
            calls.add("hostResume")
        }

        fun onHostPause() {
            calls.add("hostPause")
        }

        fun onContextUpdated(entry: SessionEntry) {
            calls.add("contextUpdated " + entry.getSource().contentId)
        }

        fun clearSession(source: VideoSource) {
            calls.add("clearSession " + source.contentId)
        }
    }

    object Manager {
        private val instance = VideoSdk()

        @JvmStatic
        fun getInstance() = instance
    }
}

class VideoSession(val source: VideoSource) {
    private var state = VideoSessionState.CREATED
    private val listeners = LinkedHashSet<VideoSessionStateListener>()
    private var position = 0L

    fun getState() = state
    fun getPlayerView(): PlayerView? = null
    fun getHostType() = VideoHostType.MOBILE
    fun isCastMode() = false
    fun getPosition() = position
    fun getDuration() = source.duration?.toLong() ?: 0L

    fun addListener(listener: VideoSessionStateListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: VideoSessionStateListener) {
        listeners.remove(listener)
    }

    private fun moveTo(next: VideoSessionState) {
        if (state != next) {
            state = next
            listeners.toList().forEach { it.onSessionStateChanged(this) }
        }
    }

    fun load() = moveTo(VideoSessionState.LOADED)
    fun start() = moveTo(VideoSessionState.PLAYING)
    fun pause() = moveTo(VideoSessionState.PAUSED)
    fun stop() = moveTo(VideoSessionState.FINISHED)
    fun seekToLive() {}
    fun sendEvent(event: Int) {}

    fun attach(callback: SessionCallback) = callback.onComplete()
    fun detach(callback: SessionCallback) = callback.onComplete()

    fun suspendPlayback(callback: SessionCallback) {
        moveTo(VideoSessionState.SUSPENDED)
        callback.onComplete()
    }

    fun resume(callback: SessionCallback) {
        moveTo(VideoSessionState.RESUMED)
        callback.onComplete()
    }
}

class SessionEntry(private val session: VideoSession) {
    fun getSession() = session
    fun getSource() = session.source
    fun isSessionIdle() = session.getState() != VideoSessionState.PLAYING && session.getState() != VideoSessionState.RESUMED
    fun isSessionPlaying() = !isSessionIdle()
    fun dispose() = SessionManager.releaseSession(session)
}

object SessionManager {
    private val entries = mutableListOf<SessionEntry>()
    private var current: VideoSession? = null

    /** A new session for [source], which becomes the current one; [listener] hears its states. */
    fun createSession(source: VideoSource, listener: VideoSessionStateListener): SessionEntry {
        val entry = SessionEntry(VideoSession(source))
        entry.getSession().addListener(listener)
        entries.add(entry)
        current = entry.getSession()
        return entry
    }

    fun getCurrentSession() = current

    fun releaseSession(session: VideoSession?) {
        entries.removeAll { it.getSession() === session && it.getSession() !== current }
    }

    fun runOnSession(session: VideoSession, block: () -> Unit) = block()

    fun findSession(source: VideoSource) = entries.lastOrNull { it.getSource() == source }

    fun getSessionFor(source: VideoSource) = findSession(source)?.getSession()

    fun releaseAdManager(source: VideoSource) {}
}

/** The events a player view hands to JS, under the names jp/alneren's FCPlayerManager exports. */
class PlayerEvents {
    class Factory {
        private fun event(name: String, data: Map<String, Any?> = emptyMap()) = VideoEvent(name, HashMap(data))

        fun playerAttached() = event("playerAttached")
        fun sessionReset() = event("sessionReset")
        fun playing(hostType: VideoHostType, paused: Boolean, live: Boolean, autoPlay: Boolean) =
            event("play", mapOf("hostType" to hostType.name, "paused" to paused, "live" to live, "autoPlay" to autoPlay))
        fun paused(hostType: VideoHostType) = event("pause", mapOf("hostType" to hostType.name))
        fun ended(hostType: VideoHostType) = event("end", mapOf("hostType" to hostType.name))
        fun bufferingStarted() = event("buffering_started")
        fun bufferingCompleted() = event("buffering_completed")
        fun ready() = event("ready")
        fun trackSelected(data: Map<String, Any?>?) = event("onTrackSelected", data.orEmpty())
        fun bufferProgress(percent: Int?) = event("update_buffer_progress", mapOf("percentComplete" to percent))
        fun adStarted(data: Map<String, Any?>?) = event("adStarted", data.orEmpty())
        fun adEnded() = event("adEnded")
        fun adSkipped() = event("adSkipped")
        fun adTapped() = event("adTapped")
        fun enterFullscreen() = event("event_enter_fullscreen")
        fun fullscreenState() = event("event_before_enter_fullscreen")
        fun exitFullscreen() = event("event_exit_fullscreen")
        fun adBreakStarted(data: Map<String, Any?>?) = event("adBreakStarted", data.orEmpty())
        fun adBreakEnded() = event("adBreakEnded")
        fun cuePointsChanged(data: Map<String, Any?>?) = event("onCuePointsChanged", data.orEmpty())
        fun adAnalyticsUpdate() = event("adAnalyticsUpdate")
        fun adTrackingEvent() = event("adTrackingEvent")
        fun rewind() = event("event_rewind_button_clicked")

        companion object {
            private val factory = Factory()

            fun createState(value: Number?) = factory.event("change_duration", mapOf("duration" to value))
            fun progress(position: Long?, duration: Long?, playhead: Long, buffered: Long, ready: Boolean, bufferPercent: Int) =
                factory.event("progress", mapOf("currentTime" to position, "duration" to duration, "playheadPosition" to playhead,
                    "bufferedPosition" to buffered, "ready" to ready, "bufferPercent" to bufferPercent))
            fun fromVideoInfo(data: Map<String, Any?>?) = factory.event("videoInfoKnown", data.orEmpty())
            fun error(code: String, message: String, type: String, extra: HashMap<String, Any>) =
                factory.event("onError", extra + mapOf("code" to code, "message" to message, "type" to type))
        }
    }
}
