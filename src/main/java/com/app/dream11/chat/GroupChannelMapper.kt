/*
 * Casts a chat channel to the group channel type, throwing ClassCastException when it is some
 * other kind.
 */
package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IGroupChatChannel

internal object GroupChannelMapper : (IChatChannel) -> IGroupChatChannel {
  override fun invoke(it: IChatChannel) = it as IGroupChatChannel
}
