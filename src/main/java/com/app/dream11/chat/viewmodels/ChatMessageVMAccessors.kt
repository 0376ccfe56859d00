/*
 * Gives Java callers get/set functions over a message view model's properties. Each function reads
 * or assigns one property and adds no logic of its own.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.reaction.ChatReactionsVM

/*
 * A message's view model's properties as the Java getters and setters that the chat window's
 * presenter and helpers call.
 */

fun ChatMessageVM.getIMessage(): IMessage = iMessage

fun ChatMessageVM.setIMessage(message: IMessage) {
    iMessage = message
}

/**
 * Returns the reactions view model itself, not a copy of it, so changes made through it show on
 * this message.
 */
fun ChatMessageVM.getReactions(): ChatReactionsVM = reactions

fun ChatMessageVM.setShowProfilePic(show: Boolean) {
    showProfilePic = show
}

fun ChatMessageVM.setShowUserTeamName(show: Boolean) {
    showUserTeamName = show
}

fun ChatMessageVM.setSentBySelf(sentBySelf: Boolean) {
    isSentBySelf = sentBySelf
}

fun ChatMessageVM.setMessageHandler(handler: IMessageHandler?) {
    messageHandler = handler
}

fun ChatMessageVM.setParentMessageVM(parent: ReplyToMessageVM?) {
    parentMessageVM = parent
}

fun ChatMessageVM.setShareImageUrl(url: String) {
    shareImageUrl = url
}

/**
 * This writes the same isMessageHighLightNeeded property that ChatWindowNames exposes as
 * messageHighLightNeeded.
 */
fun ChatMessageVM.setMessageHighLightNeeded(needed: Boolean) {
    isMessageHighLightNeeded = needed
}
