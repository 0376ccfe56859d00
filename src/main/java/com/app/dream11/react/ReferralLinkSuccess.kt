package com.app.dream11.react

import com.facebook.react.bridge.Promise

/**
 * A callback function that resolves a promise with the given string.
 *
 * @property promise The promise to resolve.
 */
class ReferralLinkSuccess(private val promise: Promise) : (String?) -> Unit {
    override fun invoke(s: String?) {
        // A null link resolves as null rather than rejecting.
        promise.resolve(s)
    }
}
