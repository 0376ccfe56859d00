package com.instabug.library.internal.servicelocator

import android.content.Context
import android.content.SharedPreferences
import com.instabug.commons.caching.CacheWatchers
import com.instabug.commons.caching.WatchableCache
import com.instabug.commons.di.CommonsLocator
import com.instabug.library.Instabug
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.networkDiagnostics.caching.NetworkDiagnosticsCacheImpl
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfig
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfigImpl
import com.instabug.library.networkDiagnostics.manager.NetworkDiagnosticsManager
import com.instabug.library.networkDiagnostics.manager.NetworkDiagnosticsManagerImpl
import com.instabug.library.internal.sharedpreferences.PreferencesProperty
import com.instabug.library.screenshot.instacapture.CompositeViewFilter
import com.instabug.library.screenshot.instacapture.MaskingType
import com.instabug.library.screenshot.instacapture.PrivateViewFilter
import com.instabug.library.screenshot.instacapture.ViewBoundsCalculator
import com.instabug.library.screenshot.instacapture.ViewBoundsProvider
import com.instabug.library.util.threading.PoolProvider

/**
 * The core's settings, each kept in the SDK's "instabug" shared preferences under its key (the
 * default until something is stored).
 */
object CoreServiceLocator {
    @JvmStatic
    fun <T> corePref(key: String, defaultValue: T): PreferencesProperty<T> =
        PreferencesProperty(key, defaultValue) {
            Instabug.getApplicationContext()?.getSharedPreferences("instabug", 0)
        }

    /** The SDK's shared preferences of that name. */
    @JvmStatic
    fun getInstabugSharedPreferences(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** A setting given as its key and default. */
    @JvmStatic
    fun <T> corePref(spec: Pair<String, T>): PreferencesProperty<T> = corePref(spec.first, spec.second)

    /** The SDK's data hub's watchers (the copy has no hub data, so nothing is cleansed). */
    @JvmStatic
    fun getHubDataWatcher(): WatchableCache = hubData

    private val hubData by lazy { CacheWatchers {} }

    @JvmStatic
    fun getReproScreenshotsCacheDir(): SpansCacheDirectory = CommonsLocator.getReproScreenshotsCacheDir()

    /** The views a screenshot masks: those the host marked private. */
    @JvmStatic
    fun getComposedViewsFilter(): MaskingType = CompositeViewFilter(listOf(PrivateViewFilter.INSTANCE))

    /** How a masked view's bounds on the screen are found. */
    @JvmStatic
    fun getViewsToRectMapper(): ViewBoundsProvider = ViewBoundsCalculator.INSTANCE

    /** The ids of the SDK's own views that screenshots leave out: this copy adds none to the screen. */
    @JvmStatic
    fun getIgnoredViewsIds(): IntArray = IntArray(0)

    /** Whether network diagnostics are on (the core's setting). */
    @JvmStatic
    val networkDiagnosticsConfigurationProvider: NetworkDiagnosticsConfig by lazy { NetworkDiagnosticsConfigImpl() }

    /** The one network diagnostics manager, on the SDK's pools and the core's setting. */
    @JvmStatic
    val networkDiagnosticsManager: NetworkDiagnosticsManager by lazy {
        val pools = PoolProvider.getInstance()
        NetworkDiagnosticsManagerImpl(
            pools.orderedExecutor, networkDiagnosticsConfigurationProvider,
            NetworkDiagnosticsCacheImpl { Instabug.getApplicationContext() },
            pools.scheduledExecutor, pools.mainExecutor
        )
    }
}
