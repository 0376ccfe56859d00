/*
 * Error callback that ignores every throwable it receives and does nothing.
 */
package com.app.dream11.chat.presenters

internal object MessageChangeErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) = Unit
}
