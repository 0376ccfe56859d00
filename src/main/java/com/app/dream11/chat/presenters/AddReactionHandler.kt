/*
 * Wraps adding one reaction as a function over ReactionEvent. The incoming event is ignored, and
 * the fixed message and key are sent to the channel, whose observable is returned.
 */
package com.app.dream11.chat.presenters

import io.reactivex.Observable
import com.app.dream11.chat.interfaces.IChatChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent

class AddReactionHandler(
  private val channel: IChatChannel,
  private val baseMessage: BaseMessage,
  private val newReactionKey: String,
) : (ReactionEvent) -> Observable<out ReactionEvent> {
  override fun invoke(event: ReactionEvent): Observable<out ReactionEvent> {
    return channel.addMessageReaction(baseMessage, newReactionKey)
  }
}
