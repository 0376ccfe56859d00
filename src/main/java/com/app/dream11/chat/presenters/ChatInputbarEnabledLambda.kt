/*
 * Yields true only when both the ready and connected flags are true.
 */
package com.app.dream11.chat.presenters

internal val INPUTBAR_ENABLED_FUNCTION = { isReady: Boolean, isConnected: Boolean ->
  isReady && isConnected
}
