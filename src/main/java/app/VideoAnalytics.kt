package app

import androidx.media3.common.MediaLibraryInfo
import core.AnalyticsTracker

/*
 * The video analytics session's event target (app/VideoSessionTracker): the
 * SDK's settings, its events and their bus, and the keys an HTTP error report may carry.
 */

class VideoAnalytics {
    /** An analytics event of the player: its name and the session's values. */
    class Event(val name: String, val data: Map<String, Any?>)
}

/** Carries the player's analytics events to the SDK's analytics tracker (as jp/alneren/FCPlayerModule.trackEvent does). */
class VideoEventBus private constructor() {
    fun post(event: VideoAnalytics.Event) = AnalyticsTracker.trackEvent(event.name, event.data)

    companion object {
        private val instance = VideoEventBus()

        @JvmStatic
        fun getInstance() = instance
    }
}

class VideoPlayer {
    /** The player SDK's settings: its version (the media library it plays with) and whether Conviva's analytics are on (video/VideoSessionManager always builds them). */
    class Config private constructor() {
        fun getSdkVersion(): String = MediaLibraryInfo.VERSION

        operator fun invoke() = true

        companion object {
            private val instance = Config()

            @JvmStatic
            fun getInstance() = instance
        }
    }
}

/** The session values an HTTP load error report may carry: what names the session and its stream, not who watches. */
object HttpErrorKeys {
    private val keys = setOf("fcVideoSessionId", "fcMediaSessionId", "contentId", "streamUrl", "streamCompleteUrl",
        "cslSessionId", "networkLibrary", "playerName", "exoPlayerConfigId", "ssaiProvider", "drmLicenseUrl")

    fun allowedKeys() = keys
}
