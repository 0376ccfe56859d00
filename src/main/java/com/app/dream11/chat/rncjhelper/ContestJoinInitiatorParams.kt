/*
 * Bundles the inputs for starting a contest join, nesting two separate sets of event parameters.
 */
package com.app.dream11.chat.rncjhelper

/**
 * Geo-location check and join event default to off and isFromNative defaults to true; a copy
 * shares the same mutable teamIds list.
 */
data class ContestJoinInitiatorParams(
  val isOnBoarding: Boolean,
  val isQuickJoinModeOn: Boolean,
  val tourId: Int,
  val roundId: Int,
  val site: String,
  val currentTime: String,
  val shouldHandleToast: Boolean,
  val leagueId: String,
  val teamIds: ArrayList<Int>,

  val shouldCheckGeoLocation: Boolean = false,
  val triggerLeagueJoinEvent: Boolean = false,

  val isFromNative: Boolean = true,

  val extraParams: ContestJoinEventParams,

  val extraParamsForContestJoinMethod: EventParamsForContestJoinMethod
)
