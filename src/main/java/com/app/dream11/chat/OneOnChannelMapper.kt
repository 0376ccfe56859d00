/*
 * Casts a chat channel to the one-to-one type, throwing ClassCastException when it is some other
 * kind.
 */
package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IOneToOneChatChannel

internal object OneOnChannelMapper : (IChatChannel) -> IOneToOneChatChannel {
  override fun invoke(it: IChatChannel) = it as IOneToOneChatChannel
}
