/*
 * Wraps an optional callback as a plain function; invoking it does nothing when the callback is
 * null.
 */
package com.fentavio.storyly.storylypresenter.share

internal class CallbackInvoker(val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
