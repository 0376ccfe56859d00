/*
 * Packs a head-to-head match and its chat context into a CREATE_PRIVATE_CONTEST flow state. Each
 * constructor parameter becomes an extra under its own name, and null ones are left out.
 */
package com.app.dream11.chat.chatflowstates

import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import java.io.Serializable

/**
 * The private contest creation of a head-to-head match picked in a chat: the match, and the chat
 * and players it is made with. Its fields travel as the state's extras, under their names.
 */
class HeadToHeadCreatePrivateContestFlowState(
    tourId: Int,
    roundId: Int,
    slug: String?,
    matchName: String?,
    matchStatus: MatchStatus,
    textId: String? = null,
    source: String? = null,
    channelURL: String? = null,
    contestSize: Int = 0,
    contestName: String? = null,
    entryFee: Double? = null,
    userGuid: String? = null,
    connectionStatus: String? = null,
    firstMessage: String? = null,
    myUserId: Int = 0,
    oppUserId: Int = 0,
    requestActionType: String? = null,
    createContestType: String? = null,
    contestCreationType: ContestCreationType? = null
) : FlowState(FlowStates.CREATE_PRIVATE_CONTEST) {
    init {
        // The linked map puts the extras in the listed order. matchStatus is stored by its
        // rawValue rather than the enum itself.
        val extras = linkedMapOf<String, Serializable?>(
            "tourId" to tourId, "roundId" to roundId, "slug" to slug, "matchName" to matchName,
            "matchStatus" to matchStatus.rawValue, "textId" to textId, "source" to source,
            "channelURL" to channelURL, "contestSize" to contestSize, "contestName" to contestName,
            "entryFee" to entryFee, "userGuid" to userGuid, "connectionStatus" to connectionStatus,
            "firstMessage" to firstMessage, "myUserId" to myUserId, "oppUserId" to oppUserId,
            "requestActionType" to requestActionType, "createContestType" to createContestType,
            "contestCreationType" to contestCreationType
        )
        for ((key, value) in extras) {
            // Only nulls are skipped. For example, a null entryFee leaves no "entryFee" extra, but
            // contestSize 0 and myUserId 0 are still written.
            value?.let { putExtra(key, it) }
        }
    }
}
