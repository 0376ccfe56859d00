/*
 * Runs the optional error callback when invoked, and does nothing if none was given.
 */
package com.app.dream11.chat

internal class InitSendbirdErrorAction(private val error: (() -> Unit)?) : () -> Unit {
  override fun invoke() {
    error?.invoke()
  }
}
