package com.app.dream11.react

import com.facebook.react.bridge.Promise

import common.ActionListener

/**
 * An [ActionListener] that resolves a provided [promise] with false.
 *
 * @property promise The promise to resolve.
 */
class ResolveFalseRunnable(private val promise: Promise) : ActionListener {
    override fun onAction() {
        // The promise is always settled with false, never rejected.
        promise.resolve(false)
    }
}
