/*
 * Acts as the single lookup point for the ANR module's dependencies. Two lazily created instances
 * are held for the object's lifetime. Shared objects are delegated to CommonsLocator. A new
 * early-ANR handler is built on each request, wired to the same settings instance.
 */
package com.instabug.anr.di

import com.instabug.anr.configuration.AnrConfiguration
import com.instabug.anr.configuration.AnrConfigurationsProvider
import com.instabug.anr.configuration.AnrSettings
import com.instabug.anr.early_anr.EarlyAnrHandler
import com.instabug.anr.early_anr.EarlyAnrSyncer
import com.instabug.commons.DetectorsListenersRegistry
import com.instabug.commons.ExitInfoExtractorImpl
import com.instabug.commons.configurations.CommonsConfigurations
import com.instabug.commons.di.CommonsLocator
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.visualusersteps.ReproConfigurationsProvider

object AnrLocator {

    /**
     * Created on first access and returned by getCommonsConfigurations.
     */
    private val configurationProvider by lazy {
        AnrConfiguration()
    }

    /**
     * Created once on first access, so every caller of getAnrConfigurationsProvider shares one
     * instance.
     */
    private val settingsProvider by lazy {
        AnrSettings()
    }

    @JvmStatic
    fun getAnrConfigurationsProvider(): AnrConfigurationsProvider {
        return settingsProvider
    }

    fun getCommonsConfigurations(): CommonsConfigurations {
        return configurationProvider
    }

    @JvmStatic
    fun getDetectorsRegistry(): DetectorsListenersRegistry {
        return CommonsLocator.detectorsListenersRegistry
    }

    /**
     * Each call gets a new syncer and a new ExitInfoExtractorImpl.
     */
    fun createEarlyAnrHandler(): EarlyAnrHandler =
        EarlyAnrSyncer(
            getAnrConfigurationsProvider(),
            ExitInfoExtractorImpl()
        )

    @JvmStatic
    fun getReproConfigurationsProvider(): ReproConfigurationsProvider {
        return CommonsLocator.getConfigurationsProvider()
    }

    @JvmStatic
    fun getReproScreenshotsCacheDir(): SpansCacheDirectory {
        return CommonsLocator.getReproScreenshotsCacheDir()
    }

}
