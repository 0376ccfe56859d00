/*
 * Gives the crash module one access point for its shared objects. The configurations instance and
 * the detector list are each built lazily, once, and the same objects are returned on every later
 * call. Repro settings and the detectors registry come straight from CommonsLocator. The handler,
 * settings and preferences-property factories build a new object on each call.
 */
package com.instabug.crash.di

import android.content.Context
import android.content.SharedPreferences
import com.instabug.anr.AnrManager as AnrPluginDelegate
import com.instabug.bganr.BackgroundAnrPlugin
import com.instabug.commons.DetectorsListenersRegistry
import com.instabug.commons.PluginDelegate
import com.instabug.commons.configurations.ConfigurationsHandler
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.diagnostics.DiagnosticsPluginDelegate
import com.instabug.crash.CrashPluginDelegate
import com.instabug.crash.configurations.CrashConfigurations
import com.instabug.crash.configurations.CrashConfigurationsHandler
import com.instabug.crash.configurations.CrashConfigurationsProvider
import com.instabug.crash.settings.CrashSettingsProvider
import com.instabug.fatalhangs.FatalHangsPluginDelegate
import com.instabug.library.Instabug
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.sharedpreferences.PreferencesProperty
import com.instabug.library.visualusersteps.ReproConfigurationsProvider
import com.instabug.terminations.StoryPresenter

internal object CrashLocator {

    /**
     * The JvmName keeps the delegate's generated getter from clashing on the JVM with
     * getCrashConfigurations below.
     */
    @get:JvmName("crashConfigurationsInstance") private val crashConfigurations by lazy { CrashConfigurations() }

    /**
     * Built once on first access, so every caller of getDetectors gets the same six delegate
     * instances in this order.
     */
    private val detectorsList by lazy {
        listOf<PluginDelegate>(
            CrashPluginDelegate(),
            AnrPluginDelegate(),
            FatalHangsPluginDelegate(),
            StoryPresenter(),
            BackgroundAnrPlugin(),
            DiagnosticsPluginDelegate(),
        )
    }

    /**
     * Returns the cached lazy instance typed as the provider interface.
     */
    @JvmStatic
    fun getCrashConfigurations(): CrashConfigurationsProvider = crashConfigurations

    @JvmStatic
    fun getDetectorsRegistry(): DetectorsListenersRegistry = CommonsLocator.detectorsListenersRegistry

    @JvmStatic
    fun getDetectors(): List<PluginDelegate> = detectorsList

    @JvmStatic
    fun getReproConfigurationsProvider(): ReproConfigurationsProvider =
        CommonsLocator.getConfigurationsProvider()

    @JvmStatic
    fun getReproScreenshotsCacheDir(): SpansCacheDirectory =
        CommonsLocator.getReproScreenshotsCacheDir()

    /**
     * Unlike the cached configurations, this builds a new handler on every call.
     */
    @JvmStatic
    fun createCommonsConfigurations(): ConfigurationsHandler = CrashConfigurationsHandler()

    fun createSettings(context: Context): CrashSettingsProvider = CrashSettingsProvider(context)

    /**
     * The pair's first element becomes the first constructor argument and its second the second;
     * each call builds a new property.
     */
    fun createPreferencesProperty(keyValue: Pair<String, Any?>): PreferencesProperty<Any?> =
        CrashPreferencesProperty(keyValue.first, keyValue.second)

    // Null while the SDK has no application context yet
    private fun getCrashPreferences(): SharedPreferences? {
        // The let skips the lookup when there is no context, so the instabug_crash preferences are
        // only requested with a real one.
        return Instabug.getApplicationContext()?.let {
            CoreServiceLocator.getInstabugSharedPreferences(it, "instabug_crash")
        }
    }
}
