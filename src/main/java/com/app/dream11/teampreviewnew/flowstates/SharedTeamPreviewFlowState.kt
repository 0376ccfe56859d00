package com.app.dream11.teampreviewnew.flowstates

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * Always bound to the shared-team-preview flow state. Data is queried unless shouldQueryData is
 * false.
 */
data class SharedTeamPreviewFlowState(
  val site: String,
  val tourId: Int,
  val matchId: Int,
  val source: String,
  val snapshotId: String,
  val sharedTime: String,
  val senderId: String ?= null,
  val channelUrl : String ?= null,
  val flow: String? = null,
  val shouldQueryData: Boolean = true,
  /** Where the preview was opened from on the screen (the chat window ...). */
  val viewClicked: String? = null
) : FlowState(FlowStates.TEAM_PREVIEW_SHARED_TEAM) {
  /** A preview opened with no place on the screen named (as the app's links open it). */
  constructor(
    site: String, tourId: Int, matchId: Int, source: String, snapshotId: String, sharedTime: String,
    senderId: String?, channelUrl: String?, flow: String?, shouldQueryData: Boolean
  ) : this(site, tourId, matchId, source, snapshotId, sharedTime, senderId, channelUrl, flow, shouldQueryData, null)
}
