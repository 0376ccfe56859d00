package analytics

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

/**
 * The chat screens' analytics events whose properties ChatEventHelper gives one by one: each
 * method tracks one event on the feature, leaving out the properties it is not given (null).
 */
object ChatEventSender {

    internal fun track(feature: AnalyticsFeature, eventName: String, vararg properties: Pair<String, Any?>) {
        val event = NewEvents(eventName, EventCategory.UNKNOWN)
        for ((key, value) in properties) {
            if (value != null) event.addProperty(key, value)
        }
        feature.trackEvent(event)
    }

    @JvmStatic
    fun trackContestInviteSent(
        feature: AnalyticsFeature, contestId: Long, tourId: Int, roundId: Int, screenName: String,
        channelUrl: String, contestCategory: String, contestType: String, flow: String,
        contestCreationSource: String, invitesSent: Int, startTime: String, entryFee: Int, memberCount: Int?
    ) = track(
        feature, "ContestInviteSent", "contestId" to contestId, "tourId" to tourId, "roundId" to roundId,
        "screen" to screenName, "channelUrl" to channelUrl, "contestCategory" to contestCategory,
        "contestType" to contestType, "flow" to flow, "contestCreationSource" to contestCreationSource,
        "invitesSent" to invitesSent, "startTime" to startTime, "entryFee" to entryFee,
        "channel_member_count" to memberCount
    )

    @JvmStatic
    fun trackChatImageUploaded(
        feature: AnalyticsFeature, channelUrl: String, hasCaption: Boolean, source: String, channelType: String,
        memberCount: Int, otherUserId: Long, isAdmin: Boolean
    ) = track(
        feature, "ChatImageUploaded", "channelUrl" to channelUrl, "hasCaption" to hasCaption, "source" to source,
        "channel_custom_type" to channelType, "channel_member_count" to memberCount,
        "other_user_id" to otherUserId, "isAdmin" to isAdmin
    )

    @JvmStatic
    fun trackGroupLeaveInitiated(
        feature: AnalyticsFeature, channelUrl: String?, channelType: String?, isAdmin: Boolean, source: String,
        memberCount: Int, otherUserId: Long?
    ) = track(
        feature, "GroupLeaveInitiated", "channelUrl" to channelUrl, "channel_custom_type" to channelType,
        "isAdmin" to isAdmin, "source" to source, "channel_member_count" to memberCount, "other_user_id" to otherUserId
    )

    @JvmStatic
    fun trackGroupLeft(
        feature: AnalyticsFeature, channelUrl: String, channelType: String, isAdmin: Boolean, source: String,
        memberCount: Int, otherUserId: Long?
    ) = track(
        feature, "GroupLeft", "channelUrl" to channelUrl, "channel_custom_type" to channelType,
        "isAdmin" to isAdmin, "source" to source, "channel_member_count" to memberCount, "other_user_id" to otherUserId
    )

    @JvmStatic
    fun trackContestCardClicked(
        feature: AnalyticsFeature, roundId: Int, tourId: Int, prizeAmount: Double, contestId: String, error: String,
        channelUrl: String, otherUserId: Long?, isAdmin: Boolean?, memberCount: Int, channelType: String,
        entryFee: Double, contestType: String, contestCategory: String, contestName: String, contestPage: String,
        contestSize: Int, teamId: Long, onboardingFlag: Boolean, inviteCode: String, isConfirmed: Boolean,
        isMultiEntry: Boolean, slotPosition: Int, leagueJoinSource: String?, teamsJoined: Int, spotsLeft: Int
    ) = track(
        feature, "ContestCardClicked", "roundId" to roundId, "tourId" to tourId, "prizeAmount" to prizeAmount,
        "contestId" to contestId, "error" to error, "channelUrl" to channelUrl, "other_user_id" to otherUserId,
        "isAdmin" to isAdmin, "channel_member_count" to memberCount, "channel_custom_type" to channelType,
        "entryFee" to entryFee, "contestType" to contestType, "contestCategory" to contestCategory,
        "contestName" to contestName, "contestPage" to contestPage, "contestSize" to contestSize, "teamId" to teamId,
        "onboardingFlag" to onboardingFlag, "inviteCode" to inviteCode, "isConfirmed" to isConfirmed,
        "isMultiEntry" to isMultiEntry, "slotPosition" to slotPosition, "leagueJoinSource" to leagueJoinSource,
        "teamsJoined" to teamsJoined, "spotsLeft" to spotsLeft
    )

    @JvmStatic
    fun trackContestJoinClicked(
        feature: AnalyticsFeature, roundId: Int, tourId: Int, prizeAmount: Double, contestId: String,
        channelUrl: String, isAdmin: Boolean?, memberCount: Int, channelType: String, entryFee: Double,
        contestType: String, contestCategory: String, contestName: String, contestPage: String, contestSize: Int,
        teamId: Long, onboardingFlag: Boolean, inviteCode: String, isConfirmed: Boolean, isMultiEntry: Boolean,
        slotPosition: Int, error: String?, teamsJoined: Int, spotsLeft: Int, isRematch: Boolean,
        leagueJoinSource: String, promotionId: String
    ) = track(
        feature, "ContestJoinClicked", "roundId" to roundId, "tourId" to tourId, "prizeAmount" to prizeAmount,
        "contestId" to contestId, "channelUrl" to channelUrl, "isAdmin" to isAdmin,
        "channel_member_count" to memberCount, "channel_custom_type" to channelType, "entryFee" to entryFee,
        "contestType" to contestType, "contestCategory" to contestCategory, "contestName" to contestName,
        "contestPage" to contestPage, "contestSize" to contestSize, "teamId" to teamId,
        "onboardingFlag" to onboardingFlag, "inviteCode" to inviteCode, "isConfirmed" to isConfirmed,
        "isMultiEntry" to isMultiEntry, "slotPosition" to slotPosition, "error" to error,
        "teamsJoined" to teamsJoined, "spotsLeft" to spotsLeft, "isRematch" to isRematch,
        "leagueJoinSource" to leagueJoinSource, "promotionId" to promotionId
    )

    @JvmStatic
    fun trackMediaTypeSelected(
        feature: AnalyticsFeature, mediaType: String, channelUrl: String, channelType: String, memberCount: Int,
        otherUserId: Long?, isAdmin: Boolean
    ) = track(
        feature, "MediaTypeSelected", "media_type" to mediaType, "channelUrl" to channelUrl,
        "channel_custom_type" to channelType, "channel_member_count" to memberCount,
        "other_user_id" to otherUserId, "isAdmin" to isAdmin
    )

    @JvmStatic
    fun trackGroupShared(
        feature: AnalyticsFeature, groupName: String?, isAdmin: Boolean, source: String, channelType: String,
        memberCount: Int, channelUrl: String
    ) = track(
        feature, "GroupShared", "groupName" to groupName, "isAdmin" to isAdmin, "source" to source,
        "channel_custom_type" to channelType, "channel_member_count" to memberCount, "channelUrl" to channelUrl
    )

    @JvmStatic
    fun trackUserRemoved(
        feature: AnalyticsFeature, source: String, removedUserId: Long, channelUrl: String, memberCount: Int,
        channelType: String, isAdmin: Boolean
    ) = track(
        feature, "UserRemoved", "source" to source, "removedUserId" to removedUserId, "channelUrl" to channelUrl,
        "channel_member_count" to memberCount, "channel_custom_type" to channelType, "isAdmin" to isAdmin
    )

    @JvmStatic
    fun trackUserRemoveInitiated(
        feature: AnalyticsFeature, source: String, removedUserId: Long, channelUrl: String, memberCount: Int,
        channelType: String, isAdmin: Boolean
    ) = track(
        feature, "UserRemoveInitiated", "source" to source, "removedUserId" to removedUserId,
        "channelUrl" to channelUrl, "channel_member_count" to memberCount, "channel_custom_type" to channelType,
        "isAdmin" to isAdmin
    )

    @JvmStatic
    fun trackMessageRequestInteracted(
        feature: AnalyticsFeature, source: String?, selectedValue: String, otherUserId: Long?, userType: String?,
        channelUrl: String
    ) = track(
        feature, "MessageRequestInteracted", "source" to source, "selectedValue" to selectedValue,
        "other_user_id" to otherUserId, "userType" to userType, "channelUrl" to channelUrl
    )

    @JvmStatic
    fun trackConfirmationPopUp(
        feature: AnalyticsFeature, selectedValue: String, origin: String?, source: String, otherUserId: Long?,
        memberCount: Int?, channelType: String?, isAdmin: Boolean?, channelUrl: String, userType: String?,
        connection: String?, flow: String?, screen: String?, confirmationType: String
    ) = track(
        feature, "ConfirmationPopUp", "selectedValue" to selectedValue, "origin" to origin, "source" to source,
        "other_user_id" to otherUserId, "channel_member_count" to memberCount, "channel_custom_type" to channelType,
        "isAdmin" to isAdmin, "channelUrl" to channelUrl, "userType" to userType, "connection" to connection,
        "flow" to flow, "screen" to screen, "confirmationType" to confirmationType
    )

    @JvmStatic
    fun trackFollowClicked(
        feature: AnalyticsFeature, source: String, otherUserId: String?, channelUrl: String?, memberCount: Int?,
        channelType: String?, isAdmin: Boolean, followersCount: Int, connection: String, userType: String
    ) = track(
        feature, "FollowClicked", "source" to source, "other_user_id" to otherUserId, "channelUrl" to channelUrl,
        "channel_member_count" to memberCount, "channel_custom_type" to channelType, "isAdmin" to isAdmin,
        "followersCount" to followersCount, "connection" to connection, "userType" to userType
    )
}
