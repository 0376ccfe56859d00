package com.app.dream11.myprofile.miniprofile

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * A member's mini profile, opened from a chat: who, from where, whether the viewer may act as the
 * group's admin on them, and the callback key that a removal from the sheet answers on.
 */
class MiniProfileBottomSheetFlowState(
    userId: Int,
    sourceName: String,
    isAdmin: Boolean,
    groupId: String,
    isUserAdmin: Boolean?,
    callbackKey: String
) : FlowState(FlowStates.PROFILE_HOLDER) {
    init {
        putExtra("userId", userId)
        putExtra("sourceName", sourceName)
        putExtra("isAdmin", isAdmin)
        putExtra("groupId", groupId)
        putExtra("isUserAdmin", isUserAdmin ?: false)
        putExtra("callbackKey", callbackKey)
    }
}
