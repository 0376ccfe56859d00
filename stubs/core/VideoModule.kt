// Stand-in for the video player SDK's core module (no registry serves the SDK, and its core is not
// in this project).
package core

import android.content.Context
import android.media.MediaDrm
import android.provider.Settings
import androidx.media3.common.C
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.alneren.video.base.ExoPlayerConfig
import com.alneren.video.base.VideoSource
import player.TrackLogger
import util.LogProvider
import common.SessionCallback
import common.VideoSessionManager
import o.DataSourceFactoryProvider
import o.RemoteMediaManager
import o.VideoSessionEntry
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors

/**
 * For jp/alneren's FCPlayerModule and FCPlayerManager, it keeps
 * the settings JS hands over, caches the sources it is asked to cache into media3's cache, ends the
 * session of a source it is asked to stop (common/VideoSessionManager), and answers the device's DRM
 * from Android's MediaDrm. The start's log switch turns the player's event log on (core/PlayerConfig).
 * It is also the SDK core that o/VideoSessionEntry and FCVideoPlayer ask for the logger, the cast
 * manager (o/RemoteMediaManager: no cast device) and the shared-values listener (a session's changed
 * values go to its entry's analytics).
 * Its data source provider is the player's own (o/DataSourceFactoryProvider: OkHttp, through the cache
 * when the source asks for it).
 */
class VideoModule private constructor() {
    var exoPlayerConfig: ExoPlayerConfig = ExoPlayerConfig()
    val dataSourceProvider = DataSourceFactoryProvider()
    val videoCache = VideoCache()
    val analyticsTracker = AnalyticsTracker
    val logger: TrackLogger get() = LogProvider.getInstance().logger
    val drmInfo: DrmInfo by lazy { DrmInfo.ofDevice() }
    val remoteMediaManager = RemoteMediaManager()

    /** The SDK's listener of shared session values: a session's changed values go to its analytics. */
    private val sharedValuesListener = object : SessionObserver {
        override fun onSessionUpdated(entry: VideoSessionEntry) {
            // A session's first update starts its analytics (Conviva's, video/VideoSessionManager) on its player view.
            val view = entry.playerView ?: return
            if (entry.analytics == null) entry.analytics = video.VideoSessionManager(view.context, entry.videoSource, view)
            else entry.notifySessionChanged()
        }
        override fun onHostResume() = logger.log(4, "SessionObserver", "hostResume")
        override fun onHostPause() = logger.log(4, "SessionObserver", "hostPause")
    }

    fun getSharedValuesListener(): SessionObserver = sharedValuesListener

    /** The viewer the analytics name when the source names no user: this device (its Android id). */
    fun getViewerId(): String = context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) } ?: ""

    /** No outside tracker is bound to the SDK, so the player tells the shared listener itself. */
    fun isTrackerBound() = false

    /** Stops the session that plays the source (which ends it), or ends its entry if it has no session. */
    fun stopPlayback(source: VideoSource) {
        val session = VideoSessionManager.getChildrenFor(source)
        if (session != null) session.stop(SessionCallback { logger.log(4, "VideoModule", "stopPlayback " + source.contentId) })
        else VideoSessionManager.endSession(source)
    }

    companion object {
        private val instance = VideoModule()

        @JvmStatic
        fun getInstance() = instance

        /** The app's context, which the cache keeps its files under. */
        @Volatile
        var context: Context? = null
            private set

        @Volatile
        var debugLogsEnabled = false
            private set

        @JvmStatic
        fun initialize(context: Context, debugLogsEnabled: Boolean) {
            this.context = context.applicationContext
            this.debugLogsEnabled = debugLogsEnabled
        }
    }
}

/** Hears a session's shared values (its source's context) change, and the host app resume and pause. */
interface SessionObserver {
    fun onSessionUpdated(entry: VideoSessionEntry)
    fun onHostResume()
    fun onHostPause()
}

/**
 * The SDK's video cache: it fetches the start of each source (up to [PRECACHE_BYTES])
 * into media3's disk cache (a SimpleCache in the app's cache folder) on a background thread, so the
 * bytes are on the disk before the player asks for them.
 */
class VideoCache {
    private var cache: SimpleCache? = null
    private val executor = Executors.newSingleThreadExecutor()

    /** media3's cache, made on first use once the module has the app's context. */
    @Synchronized
    fun getCache(): Cache? {
        val context = VideoModule.context ?: return null
        return cache ?: SimpleCache(File(context.cacheDir, "video"), LeastRecentlyUsedCacheEvictor(MAX_BYTES),
            StandaloneDatabaseProvider(context)).also { cache = it }
    }

    fun preCache(videoSources: List<*>) {
        val cache = getCache() ?: return
        videoSources.filterIsInstance<VideoSource>().forEach { source ->
            executor.execute {
                val dataSource = CacheDataSource.Factory().setCache(cache)
                    .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory()).createDataSource()
                val spec = DataSpec.Builder().setUri(source.urlString).setLength(PRECACHE_BYTES).build()
                try {
                    CacheWriter(dataSource, spec, null, null).cache()
                } catch (e: IOException) {
                    LogProvider.getInstance().logger.log(5, "VideoCache", "preCache ${source.urlString}: $e")
                }
            }
        }
    }

    companion object {
        const val PRECACHE_BYTES = 2L * 1024 * 1024
        const val MAX_BYTES = 100L * 1024 * 1024
    }
}

/** The SDK's DRM info: the DRM system the device has and its security level. */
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
