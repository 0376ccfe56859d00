package com.app.dream11.chat.chatflowstates

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/** A user's profile, opened from a chat screen: the user, their team name if known and where it was opened from. */
class ProfileHolderFlowState(
    val userId: Int?,
    val teamName: String = "",
    val source: String = ""
) : FlowState(FlowStates.PROFILE_HOLDER) {
    init {
        putExtra("userId", userId)
        putExtra("teamName", teamName)
        putExtra("source", source)
    }
}
