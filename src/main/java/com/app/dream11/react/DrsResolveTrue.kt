package com.app.dream11.react

import com.facebook.react.bridge.Promise

/**
 * DrsResolveTrue is a Kotlin lambda function that resolves a promise callback with a true value.
 *
 * @property callback The promise callback to resolve.
 */
class DrsResolveTrue(private val callback: Promise) : (Unit?) -> Unit {
    /**
     * Resolves the promise callback with a true value.
     *
     * @param scrolled Not used in this implementation.
     */
    override fun invoke(scrolled: Unit?) {
        // Resolves true whatever the argument, including null, because the Unit? input carries no
        // information.
        callback.resolve(true)
    }
}
