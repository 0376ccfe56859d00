package com.app.dream11.react

import com.facebook.react.bridge.Promise

import common.ResultCallback

/**
 * A callback class for handling the status of a permission request.
 *
 * @property promise The promise associated with the permission request.
 */
class PermissionStatusCallback(private val promise: Promise) : ResultCallback {
    /**
     * Called when the permission request is granted.
     * Resolves the [promise] with the string "granted".
     */
    override fun onSuccess() {
        promise.resolve("granted")
    }

    /**
     * Called when the permission request is denied.
     */
    override fun onFailure() {
        // Denial still resolves rather than rejects, so JS callers read the status string instead
        // of catching.
        promise.resolve("denied")
    }

    /**
     * Called when the permission request is cancelled.
     * Resolves the promise with the "blocked" status.
     */
    override fun onCancel() {
        // Cancellation is reported as blocked, not denied.
        promise.resolve("blocked")
    }
}
