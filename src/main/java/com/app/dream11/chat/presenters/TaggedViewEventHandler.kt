package com.app.dream11.chat.presenters

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import app.SocialChatViewModel

internal class TaggedViewEventHandler(
    private val socialFeature: SocialChatViewModel
) : (NewEvents) -> Unit {
  /**
   * Forwards every event to social tracking, always through the IXTELIN tracker.
   */
  override operator fun invoke(eventIn: NewEvents) {
    socialFeature.trackEvent(
        eventIn,
        EventTracker.IXTELIN
    )
  }
}
