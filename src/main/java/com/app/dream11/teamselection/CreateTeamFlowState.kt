package com.app.dream11.teamselection

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute

/**
 * Opens team creation for a match (or the edit of a team), with where it started from; the
 * values travel as extras to the screen.
 */
class CreateTeamFlowState(
    site: String,
    tournamentId: Int,
    matchId: Int,
    teamId: Int,
    sourceTeamId: Int = -1,
    source: String,
    flowType: String,
    isEdit: Boolean,
    sourceNodeId: String?,
    chatSource: String,
    entityType: String,
    reactRoute: ReactRoute?
) : FlowState(FlowStates.CREATE_TEAM) {
    init {
        putExtra("site", site)
        putExtra("tourId", tournamentId)
        putExtra("matchId", matchId)
        putExtra("teamId", teamId)
        putExtra("sourceTeamId", sourceTeamId)
        putExtra("source", source)
        putExtra("flowType", flowType)
        putExtra("isEdit", isEdit)
        sourceNodeId?.let { putExtra("sourceNodeId", it) }
        putExtra("chatSource", chatSource)
        putExtra("entityType", entityType)
        reactRoute?.let { putExtra("route", it.name) }
    }
}
