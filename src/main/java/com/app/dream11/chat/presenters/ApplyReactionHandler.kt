/*
 * Function object that applies each ReactionEvent it receives to one fixed message, the one given
 * at construction.
 */
package com.app.dream11.chat.presenters

import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent

class ApplyReactionHandler(
  private val baseMessage: BaseMessage
) : (ReactionEvent) -> Unit {
  override fun invoke(event: ReactionEvent) {
     baseMessage.applyReactionEvent(event)
  }
}
