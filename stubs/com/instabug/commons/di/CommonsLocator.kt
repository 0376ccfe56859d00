// Stand-in for the Instabug SDK's commons locator (the SDK is not served by any registry and its
// locator has no file): only what the built files call, the limits on a background ANR's thread dump.
package com.instabug.commons.di

object CommonsLocator {
    @JvmStatic
    val threadingLimitsProvider: ThreadingLimitsProvider = ThreadingLimitsProvider()
}

/** How many threads a thread dump reports, and how many frames each thread keeps. */
class ThreadingLimitsProvider {
    fun provideThreadsLimit(): Int = 200

    fun provideFramesLimit(): Int = 200
}
