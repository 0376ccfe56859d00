package com.app.dream11.chat

import common.Device

/** What the React contest details screen opens with from a chat's contest card. */
data class ReactLeagueDetail(
    val tourId: Int,
    val matchId: Int,
    val contestId: String?,
    val site: String,
    val userId: Int,
    val isDreamTeamEnabled: Boolean,
    val isLoggedIn: Boolean,
    val shouldFetchJoinedInfo: Boolean,
    val isNetworkInContestEnabled: Boolean,
    val gameId: Int,
    val deviceInfo: Device
)
