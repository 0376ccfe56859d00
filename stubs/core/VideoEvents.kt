// Stand-ins for the video player SDK's events (the SDK is not served, and its core is not in this project).
package core

import com.alneren.video.models.VideoHostType

/*
 * The listener a player view (com.alneren.video.FCVideoPlayer's) hands its events to, the events
 * that jp/alneren's FCPlayerManager exports to JS, and the SDK's logger type.
 */

typealias Logger = player.TrackLogger

fun interface VideoEventListener {
    fun onEvent(event: VideoEvent)
}

/** The events a player view hands to JS, as jp/alneren's FCPlayerManager exports them. */
class PlayerEvents {
    class Factory {
        private fun event(name: String, data: Map<String, Any?> = emptyMap()) = VideoEvent(name, HashMap(data))

        fun playerAttached() = event("playerAttached")
        fun playerDetached() = event("playerDetached")
        fun createSeekEvent() = event("seek_completed")
        fun createDidPlayEvent(hostType: VideoHostType, contentId: String?, live: Boolean, adSessionId: String?) =
            event("play", mapOf("hostType" to hostType.name, "contentId" to contentId, "live" to live, "adSessionId" to adSessionId))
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
            fun createErrorEvent(data: Map<String, Any?>) = factory.event("onError", data)
            fun error(code: String, message: String, type: String, extra: HashMap<String, Any>) =
                factory.event("onError", extra + mapOf("code" to code, "message" to message, "type" to type))
        }
    }
}
