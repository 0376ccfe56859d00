package com.app.dream11.chat.chatflowstates

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/** The form that sends another user a first message (a message request): the user, the screen it opens from and the one before. */
class MessageRequestFormFlowstate(
    val userId: Int,
    val source: String?,
    val screenOpenedFrom: String?
) : FlowState(FlowStates.MESSAGE_REQUEST_FORM) {
    init {
        putExtra("userId", userId)
        putExtra("source", source)
        putExtra("screenOpenedFrom", screenOpenedFrom)
    }
}
