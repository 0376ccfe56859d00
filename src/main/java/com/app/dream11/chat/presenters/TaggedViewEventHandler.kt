package com.app.dream11.chat.presenters

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import app.SocialChatViewModel as SocialFeature

internal class TaggedViewEventHandler(
    private val socialFeature: SocialFeature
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
