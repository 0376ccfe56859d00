package com.app.dream11.chat.chatflowstates

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/** The form of a message request to a user: the user, the screen it is asked from and where that was opened from. */
class MessageRequestFormFlowstate(
    val userId: Int,
    val source: String,
    val fromScreen: String
) : FlowState(FlowStates.MESSAGE_REQUEST_FORM) {
    init {
        putExtra("userId", userId)
        putExtra("source", source)
        putExtra("fromScreen", fromScreen)
    }
}
