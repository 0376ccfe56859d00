package com.app.dream11.chat.models

import com.app.dream11.chat.interfaces.IUnsupportedMessages
import com.sendbird.android.message.BaseMessage

/** A message whose custom type the app doesn't support; the chat shows it as unsupported. */
class UnsupportedMessage(private val baseMessage: BaseMessage) : BaseChatMessage(baseMessage), IUnsupportedMessages {
    override fun getMessage(): String = baseMessage.message
}
