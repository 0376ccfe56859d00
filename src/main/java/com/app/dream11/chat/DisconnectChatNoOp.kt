/*
 * A disconnect callable that does nothing when invoked.
 */
package com.app.dream11.chat

internal object DisconnectChatNoOp : () -> Unit {
  override fun invoke() = Unit
}
