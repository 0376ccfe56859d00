/*
 * Turns the flat RNCJHelperParams into a nested ContestJoinInitiatorParams and returns it as a
 * JSON string. Flow-level values stay at the top level. Analytics fields go into
 * ContestJoinEventParams, and contest details go into EventParamsForContestJoinMethod. All
 * serialization goes through one shared Gson instance.
 */
package com.app.dream11.chat.rncjhelper

import com.google.gson.Gson

class ContestJoinNavUtils {
    companion object {
        /**
         * Built on first access and reused by every call afterwards. Kotlin's default lazy is
         * synchronized, so concurrent first calls still create only one Gson.
         */
        val gson: Gson by lazy { Gson() }
        /**
         * Each call builds a new object graph from the given params. Most fields carry over under
         * the same name. The exceptions are channelMemberCount, which becomes
         * channel_member_count, and leagueId, which also fills contestId.
         */
        fun getCJIParams(rnCjParams: RNCJHelperParams): String {
            // isAdmin is fixed to false here instead of read from rnCjParams.
            // leagueId is sent twice, once more as methodParams.contestId, and tourId and roundId
            // appear at both levels.
            val flowParams = ContestJoinInitiatorParams(
                isOnBoarding = rnCjParams.isOnBoarding,
                isQuickJoinModeOn = rnCjParams.isQuickJoinModeOn,
                tourId = rnCjParams.tourId,
                roundId = rnCjParams.roundId,
                site = rnCjParams.site,
                shouldHandleToast = rnCjParams.shouldHandleToast,
                currentTime = rnCjParams.currentTime,
                leagueId = rnCjParams.leagueId,
                teamIds = rnCjParams.teamIds,
                triggerLeagueJoinEvent = rnCjParams.triggerLeagueJoinEvent,
                extraParams = ContestJoinEventParams(
                    source = rnCjParams.source,
                    flow = rnCjParams.flow,
                    channelUrl = rnCjParams.channelUrl,
                    contestPage = rnCjParams.contestPage,
                    joinedViaInvite = rnCjParams.joinedViaInvite,
                    srcScreen = rnCjParams.srcScreen,
                    previousScreenName = rnCjParams.previousScreenName
                ),
                extraParamsForContestJoinMethod = EventParamsForContestJoinMethod(
                    sectionID = rnCjParams.sectionID,
                    contestCategory = rnCjParams.contestCategory,
                    isConfirmed = rnCjParams.isConfirmed,
                    isMultiEntry = rnCjParams.isMultiEntry,
                    contestSize = rnCjParams.contestSize,
                    prizeAmount = rnCjParams.prizeAmount,
                    sectionSequenceNumber = rnCjParams.sectionSequenceNumber,
                    channel_member_count = rnCjParams.channelMemberCount,
                    contestType = rnCjParams.contestType,
                    currentSize = rnCjParams.currentSize,
                    has_network = rnCjParams.has_network,
                    isAdmin = false, // Default Value
                    isRejoin = rnCjParams.isRejoin,
                    network_count = rnCjParams.network_count,
                    network_label = rnCjParams.network_label,
                    behaviour = rnCjParams.behaviour,
                    entryFee = rnCjParams.entryFee,
                    inviteCode = rnCjParams.inviteCode,
                    contestId = rnCjParams.leagueId,
                    tourId = rnCjParams.tourId,
                    roundId = rnCjParams.roundId,
                    channelCustomType = rnCjParams.channelCustomType
                )
            )
            // Gson names JSON keys after property names by default, so keys such as
            // channel_member_count and has_network keep their snake_case spelling in the output.
            return gson.toJson(flowParams)
        }
    }
}
