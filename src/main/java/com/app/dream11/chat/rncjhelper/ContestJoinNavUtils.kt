package com.app.dream11.chat.rncjhelper

import com.google.gson.Gson

class ContestJoinNavUtils {
    companion object {
        /**
         * One Gson is built on first use and shared by every call.
         */
        val gson: Gson by lazy { Gson() }
        /**
         * Builds the contest-join payload from rnCjParams and returns it as a JSON string rather
         * than as an object.
         */
        fun getCJIParams(rnCjParams: RNCJHelperParams): String {
            // Four flags are fixed here instead of read from rnCjParams. acceptT20WCTnc and
            // shrioConfigEnabled are always true, and eagerVisible and isAdmin are always false.
            // leagueId is sent twice, once more as methodParams.contestId, and tourId and roundId
            // appear at both levels.
            val flowParams = ContestJoinInitiatorParams(
                onBoarding = rnCjParams.isOnBoarding,
                isQuickJoinMode = rnCjParams.isQuickJoinModeOn,
                tourId = rnCjParams.tourId,
                roundId = rnCjParams.roundId,
                contestSite = rnCjParams.site,
                currentTime = rnCjParams.currentTime,
                acceptT20WCTnc = true, // Default Value
                leagueId = rnCjParams.leagueId,
                myTeamIds = rnCjParams.teamIds,
                eagerVisible = false, // Default Value
                triggerLeagueJoinEvent = rnCjParams.triggerLeagueJoinEvent,
                shrioConfigEnabled = true, // Default Value
                eventParams = ContestJoinEventParams(
                    source = rnCjParams.source,
                    flow = rnCjParams.flow,
                    gId = rnCjParams.channelUrl,
                    source_page = rnCjParams.contestPage,
                    joinedViaInvite = rnCjParams.joinedViaInvite,
                    srcScreen = rnCjParams.srcScreen,
                    pre_screen = rnCjParams.previousScreenName
                ),
                methodParams = EventParamsForContestJoinMethod(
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
            // Gson leaves out null fields by default, so a null value produces no key rather than
            // a JSON null.
            return gson.toJson(flowParams)
        }
    }
}
