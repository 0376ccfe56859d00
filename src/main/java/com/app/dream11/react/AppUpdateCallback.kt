package com.app.dream11.react

import com.facebook.react.bridge.ReadableMap

import common.ResultCallback

/**
 * Callback for handling the result of an app update.
 *
 * @property map The map passed on to start the app update.
 * @property bridge The bridge that starts the app update.
 * @property bridge1 The bridge to handle errors during the app update.
 */
class AppUpdateCallback(
    private val map: ReadableMap,
    private val bridge: Dream11ReactBridge,
    private val bridge1: Dream11ReactBridge
) : ResultCallback {
    /**
     * Callback for a successful result.
     * Starts the app update with [map].
     */
    override fun onSuccess() {
        // The update is started on bridge, while both failure paths report through bridge1.
        bridge.startAppUpdate(map)
    }

    /**
     * Callback for handling the failure of an app update.
     */
    override fun onFailure() {
        // Failure and cancel make the same call, so the error handler cannot tell them apart.
        bridge1.appUpdateError()
    }

    /**
     * Callback function triggered when the app update is cancelled.
     */
    override fun onCancel() {
        bridge1.appUpdateError()
    }
}
