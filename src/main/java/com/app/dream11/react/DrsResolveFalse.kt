package com.app.dream11.react

import com.facebook.react.bridge.Promise

/**
 * A Kotlin lambda function that resolves a promise callback with a false value.
 *
 * @property callback The promise callback to resolve.
 */
class DrsResolveFalse(private val callback: Promise) : (Throwable?) -> Unit {
    /**
     * Invokes the lambda function with a throwable exception.
     *
     * @param it The throwable exception.
     */
    override fun invoke(it: Throwable?) {
        // Errors are swallowed: the promise resolves false instead of rejecting, and the throwable
        // is discarded.
        callback.resolve(false)
    }
}
