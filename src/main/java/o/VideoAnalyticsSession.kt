package o

import com.alneren.video.base.VideoSource

/** The analytics of a session entry (o/VideoSessionEntry): told when its source's values change and when it ends. */
interface VideoAnalyticsSession {
    fun release(videoSource: VideoSource)
    fun onSessionChanged(videoSource: VideoSource)
}
