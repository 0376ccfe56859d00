package o

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.CacheDataSource
import core.VideoModule
import org.chromium.net.CronetEngine

/** The player's network settings (o/DataSourceFactoryProvider): its Cronet engine, if one was made, and its cache. */
class VideoNetworkConfig private constructor() {
    private val cacheFactoryProvider = CacheFactoryProvider()

    fun getCacheFactoryProvider() = cacheFactoryProvider

    fun getCronetEngine(): CronetEngine? = ControlsLayoutManager.PlayerSdk.getInstance()?.getCronetEngine()

    fun isCronetEnabled() = getCronetEngine() != null

    companion object {
        private val instance = VideoNetworkConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** Puts the video cache (core.VideoModule's) in front of a data source factory; without a cache the factory fetches alone. */
class CacheFactoryProvider {
    fun wrap(upstream: DataSource.Factory): DataSource.Factory {
        val cache = VideoModule.getInstance().videoCache.getCache() ?: return upstream
        return CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(upstream)
    }
}
