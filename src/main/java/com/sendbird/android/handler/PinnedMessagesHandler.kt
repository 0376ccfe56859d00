package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.PinnedMessage

/** Takes a page of pinned messages, or the error. */
fun interface PinnedMessagesHandler {
    fun onResult(pinnedMessages: List<PinnedMessage>?, e: SendbirdException?)
}
