package com.app.dream11.react

import com.facebook.react.bridge.Promise

/**
 * A function that rejects a promise with a given error.
 *
 * @property promise The promise to reject.
 */
class ReferralLinkFailure(private val promise: Promise) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // The throwable, possibly null, is passed through as the rejection reason.
        promise.reject(e)
    }
}
