// Stand-in for the Instabug SDK's commons locator (the SDK is not served by any registry): the
// limits on a background ANR's thread
// dump, the crash detectors' listeners registry and the reproduction screenshots' folder, the
// crashes' session folders, the captors running and the sessions' incident links.
package com.instabug.commons.di

import com.instabug.commons.DetectorsListenersRegistry
import com.instabug.commons.caching.CacheWatchers
import com.instabug.commons.caching.CrashesCacheDir
import com.instabug.commons.caching.FileCacheDirectory
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.caching.WatchableCache
import com.instabug.commons.session.SessionLinker
import com.instabug.commons.snapshot.CaptorsRegistry
import com.instabug.library.Instabug
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.internal.storage.AttachmentManager
import com.instabug.library.visualusersteps.ReproConfigurationsProvider
import java.io.File

object CommonsLocator {
    @JvmStatic
    val threadingLimitsProvider: ThreadingLimitsProvider = ThreadingLimitsProvider()

    @JvmStatic
    val detectorsListenersRegistry: DetectorsListenersRegistry by lazy { DetectorsListenersRegistry() }

    private val reproConfigurations = object : ReproConfigurationsProvider {}

    @JvmStatic
    fun getConfigurationsProvider(): ReproConfigurationsProvider = reproConfigurations

    /** The crash parts' folder, a folder a session. */
    @JvmStatic
    fun getCrashesCacheDir(): SessionCacheDirectory = crashesDir

    private val crashesDir by lazy { CrashesCacheDir() }

    private val captors by lazy { CaptorsRegistry() }

    @JvmStatic
    fun getCaptorsRegistry(): CaptorsRegistry = captors

    private val linker by lazy { SessionLinker() }

    @JvmStatic
    fun getSessionLinker(): SessionLinker = linker

    /**
     * The SDK's "repro_screenshots" folder (none before the SDK starts); screenshots of earlier runs
     * go once its watchers consented.
     */
    @JvmStatic
    fun getReproScreenshotsCacheDir(): SpansCacheDirectory = reproScreenshots

    private val reproScreenshots: SpansCacheDirectory = object : SpansCacheDirectory,
        WatchableCache by CacheWatchers({
            getReproScreenshotsCacheDir().fileDirectory?.listFiles()
                ?.filter { it.lastModified() < CrashesCacheDir.runStart }?.forEach { it.deleteRecursively() }
        }) {
        override fun getFileDirectory(): File? =
            Instabug.getApplicationContext()?.let { AttachmentManager.getNewInternalDirectory(it, "repro_screenshots") }

        override fun deleteFileDir() = FileCacheDirectory.DefaultImpls.deleteFileDir(this)
    }
}

/** How many threads a thread dump reports, and how many frames each thread keeps. */
class ThreadingLimitsProvider {
    fun provideThreadsLimit(): Int = 200

    fun provideFramesLimit(): Int = 200
}
