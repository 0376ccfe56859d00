package com.app.dream11.react

import com.facebook.react.bridge.ReadableMap

import common.ResultCallback

/**
 * Callback that runs one action on success and another on failure or cancellation.
 *
 * @property onSuccessAction Action to be performed on success.
 * @property map Map passed to [onSuccessAction].
 * @property onErrorAction Action to be performed on failure or cancellation.
 */
class ActionCallback(
    private val onSuccessAction: (ReadableMap) -> Unit,
    private val map: ReadableMap,
    private val onErrorAction: () -> Unit
) : ResultCallback {
    /**
     * Callback method triggered on success.
     * It executes the provided [onSuccessAction] with [map].
     */
    override fun onSuccess() {
        // The map captured at construction is passed, not one supplied when the callback fires.
        onSuccessAction.invoke(map)
    }

    /**
     * Callback method triggered on failure.
     * It executes the provided [onErrorAction].
     */
    override fun onFailure() {
        onErrorAction.invoke()
    }

    /**
     * Callback method triggered on cancellation.
     */
    override fun onCancel() {
        // Cancel shares the failure action, so onErrorAction runs for both and receives no reason.
        onErrorAction.invoke()
    }
}
