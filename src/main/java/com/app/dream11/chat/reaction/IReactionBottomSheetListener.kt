package com.app.dream11.chat.reaction

/** What the reactions sheet hands back to the chat window: the user took back their reaction to a message. */
interface IReactionBottomSheetListener {
    fun removeReaction(messageId: Long, emojiKey: String?)
}
