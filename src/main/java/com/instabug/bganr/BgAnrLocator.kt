/*
 * Supplies the background-ANR dependencies, mostly by forwarding to the ANR, crash, commons and
 * core locators. The cache directory, configuration handler and enablement checker are each
 * created lazily once and then shared, while plain getters and create functions fetch or build a
 * value on each use.
 */
package com.instabug.bganr

import com.instabug.anr.configuration.AnrConfigurationsProvider
import com.instabug.anr.di.AnrLocator
import com.instabug.anr.network.AnrNetworkJob
import com.instabug.commons.ExitInfoExtractor as CommonsAdapter
import com.instabug.commons.ExitInfoExtractorImpl as DefaultCommonsAdapter
import com.instabug.commons.caching.FileCacheDirectory
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.configurations.ConfigurationsHandler
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.session.SessionLinker
import com.instabug.commons.snapshot.CaptorsRegistry
import com.instabug.crash.di.CrashLocator
import com.instabug.library.Instabug
import com.instabug.library.InstabugNetworkJob
import com.instabug.library.internal.servicelocator.CoreServiceLocator

/**
 * Provides the BgAnr dependencies
 */
object BgAnrLocator {

    fun getAnrConfigurationsProvider(): AnrConfigurationsProvider {
        return AnrLocator.getAnrConfigurationsProvider()
    }

    fun getApplicationContext() = Instabug.getApplicationContext()

    private val fileCacheDirectoryLazy = lazy {
        BgAnrCacheDirectory(getCrashesCacheDirectory())
    }
    val fileCacheDirectory: FileCacheDirectory
        get() = fileCacheDirectoryLazy.value

    fun getCaptorsRegistry(): CaptorsRegistry = CommonsLocator.getCaptorsRegistry()

    /**
     * Lazy is required because this property is initialized before anrFeatureLazy in the object,
     * so an eager value would read anrFeatureLazy before it is set; first access also creates the
     * enablement checker.
     */
    private val commonsConfigurationsLazy = lazy {
        BgAnrConfigurationHandler(anrFeature)
    }
    val commonsConfigurations: ConfigurationsHandler
        get() = commonsConfigurationsLazy.value

    /**
     * One checker instance backs both commonsConfigurations and each migrator from
     * createAnrDataProvider.
     */
    private val anrFeatureLazy = lazy {
        BgAnrEnablementChecker(crashesConfigurationsProvider, getAnrConfigurationsProvider())
    }
    val anrFeature: BgAnrFeatureToggle
        get() = anrFeatureLazy.value

    /**
     * No backing field: each read asks CrashLocator again.
     */
    val crashesConfigurationsProvider
        get() = CrashLocator.getCrashConfigurations()

    fun getCrashesCacheDirectory(): SessionCacheDirectory {
        return CommonsLocator.getCrashesCacheDir()
    }

    fun createCommonsAdapter(): CommonsAdapter = DefaultCommonsAdapter()

    val hubDataWatcher
        get() = CoreServiceLocator.getHubDataWatcher()

    /**
     * Creates a new [AnrMigrator]
     */
    fun createAnrDataProvider(): AnrMigrator {
        // Each call builds a new migrator with a fresh commons adapter, but they all share the
        // cached anrFeature.
        return CrashSessionMigrator(
            getCrashesCacheDirectory(),
            createCommonsAdapter(),
            reproScreenshotsCacheDirectory,
            anrFeature
        )
    }

    val reproScreenshotsCacheDirectory
        get() = CoreServiceLocator.getReproScreenshotsCacheDir()

    fun getSessionLinker(): SessionLinker = CommonsLocator.getSessionLinker()

    val anrNetworkJob: InstabugNetworkJob
        get() = AnrNetworkJob.getInstance()
}
