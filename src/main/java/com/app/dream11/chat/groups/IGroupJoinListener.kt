package com.app.dream11.chat.groups

import com.app.dream11.chat.chatflowstates.GroupChatFlowState

/** Takes over what follows a join from the group join sheet: opening the group's chat. */
interface IGroupJoinListener {
    fun onGroupJoin(flowState: GroupChatFlowState)
}
