package com.app.dream11.react

import com.facebook.react.bridge.Promise

/**
 * A callback for a successful logout operation.
 *
 * @property callback The [Promise] object to resolve upon successful logout.
 */
class LogoutSuccess(private val callback: Promise) : (Boolean?) -> Unit {
    /**
     * Called when a logout operation is successful.
     * Resolves the associated [Promise] with a boolean value of true.
     *
     * @param b The result of the logout operation (ignored in this implementation).
     */
    override fun invoke(b: Boolean?) {
        // The Boolean result, even false or null, is ignored, so logout always reports true.
        callback.resolve(true)
    }
}
