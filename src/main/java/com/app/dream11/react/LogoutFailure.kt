package com.app.dream11.react

import com.facebook.react.bridge.Promise

/**
 * A callback for a failed logout operation.
 *
 * @property callback The [Promise] object to resolve with true even when logout fails.
 */
class LogoutFailure(private val callback: Promise) : (Throwable?) -> Unit {
    /**
     * Called when the logout operation fails.
     *
     * @param it The [Throwable] representing the error that occurred.
     */
    override fun invoke(it: Throwable?) {
        // Failure resolves true like success, so JS cannot tell the two apart.
        callback.resolve(true)
    }
}
