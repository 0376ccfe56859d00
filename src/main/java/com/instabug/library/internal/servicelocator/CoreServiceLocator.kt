package com.instabug.library.internal.servicelocator

import com.instabug.library.Instabug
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
 * default until something is stored). Written from the configurations that delegate to them.
 */
object CoreServiceLocator {
    @JvmStatic
    fun <T> corePref(key: String, defaultValue: T): PreferencesProperty<T> =
        PreferencesProperty(key, defaultValue) {
            Instabug.getApplicationContext()?.getSharedPreferences("instabug", 0)
        }

    /** A setting given as its key and default. */
    @JvmStatic
    fun <T> corePref(spec: Pair<String, T>): PreferencesProperty<T> = corePref(spec.first, spec.second)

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
