package core

import android.content.Context
import android.media.MediaDrm
import androidx.media3.common.C
import com.alneren.video.base.ExoPlayerConfig
import com.alneren.video.base.VideoSource
import player.TrackLogger
import util.LogProvider

/**
 * Stand-in for the video player SDK's core module (its core has no file in the tree and no
 * registry serves it), with only what jp/alneren's FCPlayerModule and FCPlayerManager call: it keeps
 * the settings JS hands over, the sources it is asked to cache and to stop, and answers the device's
 * DRM from Android's MediaDrm. It plays nothing, so the start's context and log switch have nothing
 * to act on.
 */
class VideoModule private constructor() {
    var exoPlayerConfig: ExoPlayerConfig? = null
    val videoCache = VideoCache()
    val stoppedSources = mutableListOf<VideoSource>()
    val analyticsTracker = AnalyticsTracker
    val logger: TrackLogger get() = LogProvider.getInstance().logger
    val drmInfo: DrmInfo by lazy { DrmInfo.ofDevice() }

    fun stopPlayback(source: VideoSource) {
        stoppedSources.add(source)
    }

    companion object {
        private val instance = VideoModule()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun initialize(context: Context, debugLogsEnabled: Boolean) {
        }
    }
}

/** Stand-in for the SDK's video cache: it keeps the sources it is asked to cache. */
class VideoCache {
    val sources = mutableListOf<VideoSource>()

    fun preCache(videoSources: List<*>) {
        videoSources.filterIsInstance<VideoSource>().forEach(sources::add)
    }
}

/** Stand-in for the SDK's DRM info: the DRM system the device has and its security level. */
class DrmInfo(val drmType: DrmType, val securityLevel: SecurityLevel) {
    enum class DrmType { WIDEVINE, NONE }

    enum class SecurityLevel { L1, L2, L3, NONE }

    companion object {
        /** Widevine and its "securityLevel" property when the device supports it, else none. */
        fun ofDevice(): DrmInfo = try {
            if (!MediaDrm.isCryptoSchemeSupported(C.WIDEVINE_UUID)) DrmInfo(DrmType.NONE, SecurityLevel.NONE)
            else MediaDrm(C.WIDEVINE_UUID).run {
                val level = getPropertyString("securityLevel")
                close()
                DrmInfo(DrmType.WIDEVINE, SecurityLevel.values().firstOrNull { it.name == level } ?: SecurityLevel.NONE)
            }
        } catch (e: Exception) {
            DrmInfo(DrmType.NONE, SecurityLevel.NONE)
        }
    }
}
