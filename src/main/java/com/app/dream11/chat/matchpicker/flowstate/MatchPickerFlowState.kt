package com.app.dream11.chat.matchpicker.flowstate

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import java.io.Serializable

/**
 * The match picker that starts a contest from a chat: where it was opened from, the chat it sends
 * the contest to, the text it starts with, how many matches may be picked (null: no limit), the
 * contest's name, and whether the contest is made for a group or a one-to-one chat.
 */
class MatchPickerFlowState(
    val source: String,
    val channelUrl: String,
    val prePopulateText: String,
    val maxChips: Int?,
    val contestName: String?,
    val roundId: Int?,
    val tourId: Int?,
    val contestCreationType: ContestCreationType? = null
) : FlowState(FlowStates.MATCH_PICKER) {
    init {
        putExtra("source", source)
        putExtra("channelUrl", channelUrl)
        putExtra("prePopulateText", prePopulateText)
        maxChips?.let { putExtra("maxChips", it) }
        contestName?.let { putExtra("contestName", it) }
        roundId?.let { putExtra("roundId", it) }
        tourId?.let { putExtra("tourId", it) }
        contestCreationType?.let { putExtra("contestCreationType", it as Serializable) }
    }
}
