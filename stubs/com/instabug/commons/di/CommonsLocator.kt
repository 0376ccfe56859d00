// Stand-in for the Instabug SDK's commons locator (the SDK is not served by any registry and its
// locator has no file): only what the built files call, the limits on a background ANR's thread
// dump, the crash detectors' listeners registry and the reproduction screenshots' folder.
package com.instabug.commons.di

import com.instabug.commons.DetectorsListenersRegistry
import com.instabug.commons.caching.FileCacheDirectory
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

    /** The SDK's "repro_screenshots" folder (none before the SDK starts). */
    @JvmStatic
    fun getReproScreenshotsCacheDir(): SpansCacheDirectory = object : SpansCacheDirectory {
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
