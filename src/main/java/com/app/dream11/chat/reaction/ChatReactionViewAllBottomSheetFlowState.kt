package com.app.dream11.chat.reaction

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/** The sheet that lists who reacted to a message with what: the message, its chat and sender, the reactions. */
class ChatReactionViewAllBottomSheetFlowState(
    val messageId: Long,
    val channelUrl: String,
    val senderId: String,
    val reactionModelList: ArrayList<ChatReactionModel>,
    val isDMChannel: Boolean
) : FlowState(FlowStates.CHAT_REACTION_VIEW_ALL)
