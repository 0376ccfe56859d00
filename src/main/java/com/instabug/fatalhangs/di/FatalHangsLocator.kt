/*
 * Acts as the service locator for the fatal-hangs code, handing out its collaborators from one
 * object. SyncManager and FatalHangsCache are shared through a weak cache under a lock on this
 * object, so callers reuse one instance while something still holds it and get a fresh one after
 * it is collected. The two configuration objects are built lazily once and then kept.
 * NetworkManager, threads and files are new on every call, and the rest come from library or
 * commons singletons.
 */
package com.instabug.fatalhangs.di

import android.content.Context
import com.instabug.commons.configurations.ConfigurationsHandler
import com.instabug.commons.di.CommonsLocator
import com.instabug.fatalhangs.cache.FatalHangsCache
import com.instabug.fatalhangs.cache.FatalHangsCacheImpl
import com.instabug.fatalhangs.configuration.Configuration
import com.instabug.fatalhangs.configuration.DefaultConfiguration
import com.instabug.fatalhangs.configuration.SettingsConfiguration
import com.instabug.fatalhangs.sync.SyncHandler
import com.instabug.fatalhangs.sync.SyncManager
import com.instabug.library.Instabug
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.visualusersteps.ReproConfigurationsProvider
import com.instabug.fatalhangs.CallbackThread
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ThreadPoolExecutor
import repackaged.HangCallback

object FatalHangsLocator {
    // Weakly held instances, keyed by the name of the type they are requested as.
    private val weakCache = mutableMapOf<String, WeakReference<Any>>()

    /**
     * Default lazy mode is synchronized, so the factory object runs at most once, on the first
     * read of value.
     */
    private val settingsLazy = lazy(SettingsFactory)
    private val configurationLazy = lazy(ConfigurationFactory)

    private fun putCached(key: String, value: Any) {
        weakCache[key] = WeakReference(value)
    }

    private fun getCached(key: String): Any? {
        // Returns null both for a missing key and for an entry whose referent was already
        // collected, which makes the callers rebuild and re-store the instance.
        return if (weakCache.containsKey(key) && weakCache[key] != null) weakCache[key]?.get() else null
    }

    fun getCommonsConfigurations(): ConfigurationsHandler = configurationLazy.value

    fun getConfiguration(): Configuration = settingsLazy.value

    fun getSyncManager(): SyncManager {
        // The lookup and insert must happen as one step, or two threads could each miss, build and
        // store their own instance; weakCache is a plain map touched only inside these blocks.
        synchronized(this) {
            // Keyed by the requested interface rather than the implementation, so every caller
            // asking for SyncManager shares one entry.
            val key = SyncManager::class.toString()
            return (getCached(key)
                ?: SyncHandler().apply { putCached(key, this) }) as SyncManager
        }
    }

    fun getIoExecutor(): ThreadPoolExecutor? = PoolProvider.getInstance().ioExecutor

    /**
     * Not cached: every call builds a new manager.
     */
    fun getNetworkManager(): NetworkManager = NetworkManager()

    fun getReproConfigurationsProvider(): ReproConfigurationsProvider =
        CommonsLocator.getConfigurationsProvider()

    fun getReproScreenshotsCacheDir(): SpansCacheDirectory =
        CommonsLocator.getReproScreenshotsCacheDir()

    fun getSessionLinker() = CommonsLocator.getSessionLinker()

    fun getInternalTrackingDelegate(): InstabugInternalTrackingDelegate =
        InstabugInternalTrackingDelegate.getInstance()

    val applicationContext: Context?
        get() = Instabug.getApplicationContext()

    fun createThread(callback: HangCallback): Thread = CallbackThread(callback)

    fun createFile(path: String): File = File(path)

    fun getCache(): FatalHangsCache {
        synchronized(this) {
            val key = FatalHangsCache::class.toString()
            return (getCached(key)
                ?: FatalHangsCacheImpl().apply { putCached(key, this) }) as FatalHangsCache
        }
    }

    fun getMaxSize(): Int = 100

    /**
     * Implementing the function type lets lazy take this object directly as its initializer.
     */
    private object SettingsFactory : () -> SettingsConfiguration {
        override fun invoke(): SettingsConfiguration = SettingsConfiguration()
    }

    private object ConfigurationFactory : () -> DefaultConfiguration {
        override fun invoke(): DefaultConfiguration = DefaultConfiguration()
    }
}
