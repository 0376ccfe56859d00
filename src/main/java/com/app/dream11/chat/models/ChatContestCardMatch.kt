package com.app.dream11.chat.models

import com.app.dream11.core.service.graphql.api.type.MatchStatus

/**
 * The match, tour, squads and contest that a contest card shares, built by
 * ChatContestCardQueryMapper and sent in a message's data as JSON.
 */
data class ChatContestCardMatch(
    val roundStartTime: String,
    val tour: ChatContestCardTour,
    val wlsSlug: String,
    val wlsId: String,
    val sportDisplayName: String,
    val matchId: Int,
    val squadList: List<ChatContestCardSquad>,
    val contestCardMetaInfo: ChatContestCardMetaInfo,
    val matchStatus: MatchStatus?,
)

data class ChatContestCardTour(val tourId: Int, val tourName: String?)

data class ChatContestCardSquad(val id: Int, val shortTeamName: String, val flag: String)

data class ChatContestCardMetaInfo(
    val id: String,
    val inviteCode: String?,
    val contestName: String,
    val entryFee: Double,
    val prizePoolDisplayText: String,
    val contestSize: Int,
    val entryFeeDisplayText: String,
    val type: String?,
    val category: String?,
    val isMultiEntry: Boolean,
    val isConfirmed: Boolean,
    val prizeAmount: Double,
    val isFlexible: Boolean,
)
