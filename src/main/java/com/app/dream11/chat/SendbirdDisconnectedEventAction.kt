/*
 * Reports a screen event to the feature when Sendbird disconnects. The event takes a fixed logout
 * name after logout and the current screen name otherwise.
 */
package com.app.dream11.chat

import o.ScreenEvent
import o.ScreenInfo

internal class SendbirdDisconnectedEventAction(
  private val isFromLogout: Boolean,
  private val feature: SendbirdChatFeature
) : () -> Unit {
  override fun invoke() {
    val eventName = if (isFromLogout) "app_logout_event" else feature.platformServices.getCurrentScreenName()
    feature.trackEvent(ScreenEvent(ScreenInfo(eventName)))
  }
}
