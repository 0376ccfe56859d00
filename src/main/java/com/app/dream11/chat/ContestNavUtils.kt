/*
 * Builds the parameter maps and chooses the React routes for contest detail screens and the
 * head-to-head match picker. Values come from a FlowState, a ReactLeagueDetail or plain arguments,
 * merged with settings read from FeatureProvider and device identifiers passed through
 * DeviceInfo.encrypt. getLeagueDetailsRoute and getMatchPickerParams fill a caller-owned map in
 * place and return the route to open. getContestDetailParamsFromFlowState lets flow extras take
 * precedence for identity keys, but always overwrites the ad and device keys.
 */
package com.app.dream11.chat

import com.app.dream11.chat.chatflowstates.HeadToHeadCreatePrivateContestFlowState
import com.app.dream11.chat.matchpicker.flowstate.HeadToHeadMatchPickerFlowState
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import common.ActiveSportsConfig
import common.DeviceInfo
import common.FeatureProvider
import common.FlowExtras
import common.FlowParamsMapper
import java.io.Serializable
import java.util.HashMap

class ContestNavUtils {
    companion object {
        @JvmStatic
        fun getContestDetailRnParams(details: ReactLeagueDetail): MutableMap<String, Serializable> {
            val deviceInfo = details.deviceInfo
            val initSettings = FeatureProvider.getInstance().initSettings
            return HashMap<String, Serializable>().apply {
                put("site", details.site)
                put("matchId", details.matchId)
                put("tourId", details.tourId)
                put("userId", details.userId)
                put("contestId", details.contestId ?: "-1")
                put("gameId", details.gameId)
                put("version", deviceInfo.appVersion)
                put("imeiEnc", deviceInfo.encrypt(deviceInfo.imei))
                put("deviceIdEnc", deviceInfo.encrypt(deviceInfo.deviceId))
                put("deviceIdShaEnc", getDeviceIdSha1(deviceInfo))
                put("isJoined", details.shouldFetchJoinedInfo)
                put("isLoggedIn", details.isLoggedIn)
                put("isNetworkInContestNeeded", details.isNetworkInContestEnabled)
                put("isDreamTeamEnabled", details.isDreamTeamEnabled)
                // Live watching counts as playing only when both settings are true. For example,
                // isLivePlaying true with isWatchLiveEnabled false gives false.
                put("isWatchLivePlaying", initSettings.isLivePlaying && initSettings.isWatchLiveEnabled)
                put("onboardingFlag", FeatureProvider.getInstance().appFeature.isOnBoarding())
                put("shouldShowQuickJoinMode", setIsQuickJoinFeatureEnabled())
            }
        }

        /**
         * The extras are copied first, so setParamIfEmpty keeps any value they already hold. For
         * example, an extras matchId of 42 stays, and without it matchId falls back to roundID or
         * -1. The plain put calls further down replace extras that use the same keys.
         */
        fun getContestDetailParamsFromFlowState(flowState: FlowState): Map<String, Serializable> {
            val initSettings = FeatureProvider.getInstance().initSettings
            val leagueListingFeature = FeatureProvider.getInstance().leagueListingFeature
            val appFeature = FeatureProvider.getInstance().appFeature
            return HashMap<String, Serializable>().apply {
                putAll(FlowExtras.toParamMap(flowState.extras))
                setParamIfEmpty(this, "site", flowState.wlsSlug ?: "")
                setParamIfEmpty(this, "slug", flowState.wlsSlug ?: "")
                setParamIfEmpty(this, "matchId", flowState.getInt("roundID", -1))
                setParamIfEmpty(this, "tourId", flowState.getInt("tourID", -1))
                setParamIfEmpty(this, "userId", appFeature.getUserId())
                setParamIfEmpty(this, "contestId", flowState.getString("leagueId", ""))
                setParamIfEmpty(this, "isLoggedIn", appFeature.isUserLoggedIn())
                setParamIfEmpty(this, "isWatchLivePlaying", initSettings.isLivePlaying && initSettings.isWatchLiveEnabled)
                // The flag is false only for deeplink navigation, because
                // setIsQuickJoinFeatureEnabled returns true.
                setParamIfEmpty(this, "shouldShowQuickJoinMode", (!flowState.containsKey("is_deeplink_navigation") || !flowState.getBoolean("is_deeplink_navigation")) && setIsQuickJoinFeatureEnabled())
                put("freeContestSsaiEnabled", initSettings.freeContestSsaiEnabled)
                put("freeContestAdUiEnabled", initSettings.freeContestAdUiEnabled)
                put("paidContestSsaiEnabled", initSettings.paidContestSsaiEnabled)
                put("paidContestAdUiEnabled", initSettings.paidContestAdUiEnabled)
                put("daiSdkType", initSettings.daiSdkType)
                // Encrypted imei and deviceId keys are added only when the raw value is non-null,
                // so the map can lack them.
                appFeature.deviceInfo.imei?.let {
                    put("imeiEnc", appFeature.deviceInfo.encrypt(it))
                }
                if (appFeature.deviceInfo.deviceId != null) {
                    put("deviceIdEnc", appFeature.deviceInfo.encrypt(appFeature.deviceInfo.deviceId))
                }
                put("deviceIdShaEnc", getDeviceIdSha1(appFeature.deviceInfo))
                put("isDreamTeamEnabled", leagueListingFeature.isBoardEnabled(flowState.wlsSlug ?: ""))
                put("source", flowState.getString("previousScreenName"))
                put("csaiEnabled", initSettings.csaiEnabled)
            }
        }

        /**
         * Writes only when the key is absent, so an existing entry is kept even if it holds an
         * empty or -1 value.
         */
        fun setParamIfEmpty(params: MutableMap<String, Serializable>, paramKey: String, value: Serializable) {
            if (!params.containsKey(paramKey)) {
                params[paramKey] = value
            }
        }

        @JvmStatic
        fun getContestDetailPostRLRNParams(
            site: String,
            matchId: Int,
            tourId: Int,
            contestId: String,
            contestCategory: String,
            source: String,
        ): MutableMap<String, Serializable> {
            val appFeature = FeatureProvider.getInstance().appFeature
            val leagueListingFeature = FeatureProvider.getInstance().leagueListingFeature
            val initSettings = FeatureProvider.getInstance().initSettings
            return HashMap<String, Serializable>().apply {
                put("site", site)
                put("matchId", matchId)
                put("tourId", tourId)
                put("userId", appFeature.getUserId())
                put("contestId", contestId)
                put("isDreamTeamEnabled", leagueListingFeature.isBoardEnabled(site))
                // The same source value goes under both source and previousScreenName.
                put("source", source)
                put("previousScreenName", source)
                put("gameId", initSettings.gameId)
                put("onboardingFlag", appFeature.isOnBoarding())
                put("appVersionName", leagueListingFeature.appVersionName)
                put("accessToken", leagueListingFeature.accessToken)
                put("refreshToken", leagueListingFeature.refreshToken)
                appFeature.deviceInfo.imei?.let {
                    put("imeiEnc", appFeature.deviceInfo.encrypt(it))
                }
                if (appFeature.deviceInfo.deviceId != null) {
                    put("deviceIdEnc", appFeature.deviceInfo.encrypt((appFeature.deviceInfo.deviceId)))
                }
                put("deviceIdShaEnc", getDeviceIdSha1(appFeature.deviceInfo))
                put("freeContestSsaiEnabled", initSettings.freeContestSsaiEnabled)
                put("freeContestAdUiEnabled", initSettings.freeContestAdUiEnabled)
                put("paidContestSsaiEnabled", initSettings.paidContestSsaiEnabled)
                put("paidContestAdUiEnabled", initSettings.paidContestAdUiEnabled)
                put("daiSdkType", initSettings.daiSdkType)
                put("contestCategory", contestCategory)
                put("isPostRoundLock", true)
                put("csaiEnabled", initSettings.csaiEnabled)
            }
        }

        /**
         * Adds entries to flowParams and to flowState, then picks the route from the
         * isPostRoundLock extra. It returns null when that key is absent, ContestDetailPreRl when
         * it is false, and ContestDetailsPostRL when it is true.
         */
        fun getLeagueDetailsRoute(flowState: FlowState, flowParams: HashMap<String, Serializable>): ReactRoute? {
            val leagueListingFeature = DreamApplication.instance.initSettings.leagueListingFeature
            val activeScreenName = leagueListingFeature.activeScreenNameForCLEvents ?: ""
            // Sets previousScreenName before any params are built, so the source key filled from
            // it in getContestDetailParamsFromFlowState is populated.
            if (!flowState.containsKey("previousScreenName")) {
                flowState.putExtra("previousScreenName", activeScreenName)
            }
            // These are written before putAll, so a same-named key in the built map replaces them.
            if (flowState.containsKey("showPotInfo")) {
                flowParams["showPotInfo"] = flowState.getString("showPotInfo")
            }
            if (flowState.containsKey("channelUrl")) {
                flowParams["channelUrl"] = flowState.getString("channelUrl")
            }
            if (flowState.containsKey("isPostRoundLock") && !flowState.getBoolean("isPostRoundLock")) {
                flowParams.putAll(getContestDetailParamsFromFlowState(flowState))
                return ReactRoute.ContestDetailPreRl
            } else if (flowState.containsKey("isPostRoundLock") && flowState.getBoolean("isPostRoundLock")) {
                flowParams.putAll(getContestDetailParamsFromFlowState(flowState))
                // The post-round-lock keys are assigned after putAll, so they win over any
                // matching extras.
                flowParams["isPostRoundLockFlow"] = true
                flowParams["onboardingFlag"] = leagueListingFeature.isOnBoarding
                flowParams["appVersionName"] = leagueListingFeature.appVersionName
                flowParams["accessToken"] = leagueListingFeature.accessToken
                flowParams["refreshToken"] = leagueListingFeature.refreshToken
                return ReactRoute.ContestDetailsPostRL
            }
            return null
        }

        /**
         * Copies the ids and match data through FlowState getters and the remaining fields from
         * the subtype. The state must be a HeadToHeadMatchPickerFlowState, or the cast throws
         * ClassCastException.
         */
        private fun getHeadToHeadCreateContestFlowState(state: FlowState): HeadToHeadCreatePrivateContestFlowState {
            return HeadToHeadCreatePrivateContestFlowState(
                state.getInt("tourId"),
                state.getInt("roundId"),
                state.getString("slug"),
                state.getString("matchName"),
                MatchStatus.safeValueOf(state.getString("matchStatus")),
                textId = null,
                source = (state as HeadToHeadMatchPickerFlowState).source,
                channelURL = state.channelURL,
                contestSize = state.contestSize,
                contestName = state.contestName,
                entryFee = state.entryFee,
                userGuid = state.userGuid,
                connectionStatus = state.connectionStatus,
                firstMessage = state.firstMessage,
                myUserId = state.myUserId,
                oppUserId = state.oppUserId,
                requestActionType = state.requestActionType,
                createContestType = state.createContestType,
                contestCreationType = state.contestCreationType,
            )
        }

        fun getMatchPickerParams(
            flowParams: HashMap<String, Serializable>,
            flowState: FlowState,
        ): ReactRoute {
            // The PrivateContest route needs both ids to be positive. For example, tourId 5 with
            // roundId 0 opens MatchSelection instead.
            if (flowState.getInt("tourId") > 0 && flowState.getInt("roundId") > 0) {
                val headToHeadCreateContestFlowState = getHeadToHeadCreateContestFlowState(flowState)
                FlowParamsMapper.putFlowParams(headToHeadCreateContestFlowState, flowParams)
                return ReactRoute.PrivateContest
            } else {
                // Null extras are skipped, and each non-null value overwrites the same key in
                // flowParams.
                for ((key, value) in flowState.extras) {
                    value?.apply { flowParams[key] = this }
                }
                val sportsConfig = ActiveSportsConfig()
                // Falls back to "1" for currentSlugId and to an empty string for sports when the
                // config has no value.
                flowParams["currentSlugId"] = sportsConfig.configProvider.activeGameConfig?.wlsId ?: "1"
                flowParams["sports"] = sportsConfig.sportsName() ?: ""
                return ReactRoute.MatchSelection
            }
        }

        @JvmStatic
        fun getDeviceIdSha1(device: DeviceInfo): String {
            val deviceInfo = device.deviceId + "###" + device.imei + "###" + device.deviceModel + "###" + device.deviceBrand
            return device.encrypt(deviceInfo)
        }

        /**
         * Always returns true, so callers' quick-join flags depend only on their other conditions.
         */
        fun setIsQuickJoinFeatureEnabled(): Boolean {
            return true
        }
    }
}
