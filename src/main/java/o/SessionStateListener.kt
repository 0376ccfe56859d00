package o

/** Hears a video session's state change (com.alneren.video.FCVideoPlayer). */
interface SessionStateListener {
    fun onSessionStateChanged(session: VideoSession)
}
