package com.app.dream11.react

import com.facebook.react.bridge.Promise

import common.LocationCallback

/**
 * Callback for location setting updates.
 *
 * @param promise The promise to resolve or reject based on the location setting result.
 * @param bridge The Dream11ReactBridge used to handle location setting request failures.
 */
class LocationSettingCallback(private val promise: Promise, private val bridge: Dream11ReactBridge) : LocationCallback {
    /**
     * Callback for a successful location setting update.
     * Resolves the promise with a boolean value of true.
     */
    override fun onSuccess() {
        // Success carries no payload, so JS only ever receives true here.
        promise.resolve(true)
    }

    /**
     * Callback for a failed location setting update.
     *
     * @param e The exception thrown during the update.
     */
    override fun onError(e: Exception) {
        // Failure handling, including whether the promise is resolved or rejected, is left to the
        // bridge.
        bridge.handleLocationSettingRequestFailure(e, promise)
    }

    /**
     * Callback for a cancelled location setting update.
     * Resolves the promise with a boolean value of false.
     */
    override fun onCancel() {
        // A cancel settles with false, not a rejection, so JS sees no error.
        promise.resolve(false)
    }
}
