/*
 * Releases one chat connection when invoked. While a connect or disconnect is underway, the
 * request is queued instead. Sendbird is disconnected once the count reaches zero, and force mode
 * skips the counting.
 */
package com.app.dream11.chat

internal class DisconnectChatAction(
  private val isForce: Boolean,
  private val feature: SendbirdChatFeature
) : () -> Unit {
  override fun invoke() {
    if (!isForce) {
      if (feature.isConnecting || feature.isDisconnecting) {
        feature.requestQueue.add(0)
        return
      }
      // The count never goes below zero: 2 becomes 1 and the next queued operation runs, while 1
      // becomes 0 and Sendbird disconnects.
      feature.currentConnection =
        if (feature.currentConnection > 0) feature.currentConnection - 1 else 0
      if (feature.currentConnection == 0) {
        feature.disconnectSendbird()
        feature.currentConnection = 0
      } else {
        feature.performNextQueueOperation()
      }
    } else {
      feature.disconnectSendbird(true)
      feature.currentConnection = 0
    }
  }
}
