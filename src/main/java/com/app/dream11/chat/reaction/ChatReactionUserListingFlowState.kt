package com.app.dream11.chat.reaction

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * One page of the reactions sheet: the users who reacted to a message with the given reactions (one
 * reaction a page, or all of them in a DM's single page), with the message, its chat and sender.
 */
class ChatReactionUserListingFlowState(
    val reactions: ArrayList<ChatReactionModel>,
    val messageId: Long,
    val channelUrl: String,
    val senderId: String,
    val isDM: Boolean
) : FlowState(FlowStates.CHAT_REACTION_USER_LISTING)
