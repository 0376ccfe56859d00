package com.app.dream11.react

import com.facebook.react.bridge.ReactApplicationContext

import common.IndefiniteProgress

/**
 * Provides an instance of IndefiniteProgress.
 *
 * @property reactApplicationContext The React application context.
 */
class IndefiniteProgressProvider(private val reactApplicationContext: ReactApplicationContext) : () -> IndefiniteProgress {
    /**
     * Creates an IndefiniteProgress for the current activity.
     *
     * @return The newly created IndefiniteProgress instance.
     */
    override fun invoke(): IndefiniteProgress = IndefiniteProgress(reactApplicationContext.currentActivity)
}
