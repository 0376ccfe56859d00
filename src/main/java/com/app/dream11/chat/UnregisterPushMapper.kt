package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatUser
import o.`AccessibilityManagerCompat$Api19Impl`
import o.onTouchExplorationStateChanged

internal class UnregisterPushMapper(
  private val tokenObservable: `AccessibilityManagerCompat$Api19Impl`<String>
) : (IChatUser) -> onTouchExplorationStateChanged<out String> {
  /**
   * The user is ignored, and every call returns the same token observable given at construction.
   */
  override fun invoke(it: IChatUser): onTouchExplorationStateChanged<out String> = tokenObservable
}
