/*
 * Turns the chat screens' analytics values into events and tracks each one on the given
 * AnalyticsFeature. Most methods build one of the app's typed event classes by wrapping each
 * argument in its property type. Along the way, several of them turn ids such as contestId,
 * roundId and tourId into strings, narrow Long sizes to Int, and pass null for an optional
 * property the caller left out. Where a contest card event needs isAdmin and the caller has none,
 * false is sent. trackConfirmationPopUp instead goes through track, which builds a NewEvents from
 * key-value pairs; ChatAnalytics shares that same path for its untyped events. No state is kept
 * between calls: each call builds and tracks exactly one event.
 */
package analytics

import app.AdminFlag
import app.BehaviourProperty
import app.ChannelCustomType
import app.ChannelCustomTypeProperty
import app.ChannelMemberCount
import app.ChannelMemberCountProperty
import app.ChannelMemberCountValue
import app.ChannelMembers
import app.ChannelRef
import app.ChannelUrl
import app.ChannelUrlProperty
import app.ChannelUrlValue
import app.ChatImageUploaded
import app.ConnectionStatus
import app.ContestCategoryProperty
import app.ContestCategoryValue
import app.ContestIdProperty
import app.ContestIdValue
import app.ContestInvitesSentEvent
import app.ContestPageProperty
import app.ContestSizeProperty
import app.ContestSourceValue
import app.ContestTypeProperty
import app.ContestTypeValue
import app.CurrentSizeProperty
import app.EntryFeeProperty
import app.EntryFeeValue
import app.EventSource
import app.FlowValue
import app.Group
import app.GroupLinkShareInitiated
import app.GroupParticipantRemoveInitiated
import app.HasCaption
import app.HasNetworkProperty
import app.InviteCodeProperty
import app.IsAdmin
import app.IsAdminProperty
import app.IsConfirmedProperty
import app.IsMultiEntryProperty
import app.IsRejoinProperty
import app.LeagueJoinClicked
import app.LeagueJoinSourceProperty
import app.MediaTypeSelected
import app.MemberCount
import app.ModeProperty
import app.NetworkCountProperty
import app.NetworkLabelProperty
import app.NoOfGroupsValue
import app.OtherUserTypeValue
import app.PrizeAmountProperty
import app.QuantityProperty
import app.RoundIdProperty
import app.RoundIdValue
import app.SectionIdProperty
import app.SectionSequenceNumberProperty
import app.ShareSourceModel
import app.SlotPositionValue
import app.SourceType
import app.TimeBeforeRLValue
import app.TourIdProperty
import app.TourIdValue
import app.UserId
import app.UserIdValue
import app.UserRef
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import core.ParticipantLeft
import internal.OtherUserId
import o.ArcCurveFit
import o.LeagueCardClickedEvent
import o.CLNumber
import o.`CLObject$CLObjectIterator`
import o.MessageRequestInteractedEvent
import o.DoubleValue
import o.`Dimension$Type`
import o.FollowButtonClicked
import o.GroupParticipantLeaveEvent
import o.Interpolator
import o.Parent
import o.Percent
import o.Rank
import o.ScreenInfo
import o.ChannelUrlString
import o.ChannelMemberCountInt
import o.StopEngine
import o.`TypedValues$CycleType`
import o.bias
import o.bottomToTop
import o.calcWave
import o.config
import o.doubleQuickSort
import o.func
import o.genSpline
import o.getConstraintWidget
import o.getContainer
import o.getFacade
import o.getFloatOrNaN
import o.has
import o.pivotX
import o.putNumber
import o.setLayoutInformationMode
import o.springConfig
import o.topToTop
import o.TimeCycleSplineSet

/**
 * The chat screens' analytics events whose properties ChatEventHelper gives one by one: each
 * method tracks the app's event of that meaning on the feature (an absent optional property is
 * left out).
 */
object ChatEventSender {

    /**
     * Builds an untyped event under eventName and adds each pair in the order given. It is
     * internal so that ChatAnalytics in this module can reuse it. A pair whose value is null adds
     * nothing. For example, ("origin" to null, "source" to "chat", "isAdmin" to true) gives an
     * event with only source and isAdmin. The values keep their own types (Long, Int, Boolean,
     * String), with nothing converted to text here.
     */
    internal fun track(feature: AnalyticsFeature, eventName: String, vararg properties: Pair<String, Any?>) {
        // Every event built here has the category EventCategory.UNKNOWN, whatever its name. A
        // caller of track has no argument for picking another category, so an event that needs one
        // has to be built elsewhere.
        val event = NewEvents(eventName, EventCategory.UNKNOWN)
        // Destructures each Pair into its key and value; the pairs are visited in argument order,
        // which is the order addProperty receives them.
        for ((key, value) in properties) {
            // This null check is what lets callers pass nullable Kotlin or Java values straight
            // in. addProperty is only ever given non-null values, so an absent optional argument
            // leaves out its key rather than sending a null under it.
            if (value != null) event.addProperty(key, value)
        }
        // The event is handed over only after all of its properties are added. It goes through
        // trackEvent(NewEvents), the overload without an EventTracker argument, so the choice of
        // tracker stays with the feature.
        feature.trackEvent(event)
    }

    /** ContestInvitesSent. */
    @JvmStatic
    fun trackContestInviteSent(
        feature: AnalyticsFeature, contestId: Long, tourId: Int, roundId: Int, contestShareSource: String,
        channelUrl: String, contestCategory: String, contestType: String, flow: String,
        contestCreationSource: String, noOfGroups: Int, timeBeforeRL: Long?, entryFee: Int?, memberCount: Int?
    ) = feature.trackEvent(
        ContestInvitesSentEvent(
            ShareSourceModel(contestShareSource), ContestSourceValue(contestCreationSource), ChannelUrlValue(channelUrl),
            memberCount?.let { ChannelMemberCountValue(it) }, ContestCategoryValue(contestCategory),
            ContestIdValue(contestId.toString()), ContestTypeValue(contestType), entryFee?.let { EntryFeeValue(it.toDouble()) },
            FlowValue(flow), NoOfGroupsValue(noOfGroups), RoundIdValue(roundId.toString()),
            timeBeforeRL?.let { TimeBeforeRLValue(it) }, TourIdValue(tourId.toString())
        )
    )

    /**
     * ChatImageUploaded: every argument is required, and otherUserId goes as its decimal string,
     * so 1234L becomes "1234". It uses the same wrappers as trackImageUploadInitiated in
     * ChatAnalytics (ChannelUrl, ChannelCustomType, ChannelMemberCount, IsAdmin, OtherUserId,
     * EventSource), plus HasCaption for whether the image was sent with text.
     */
    @JvmStatic
    fun trackChatImageUploaded(
        feature: AnalyticsFeature, channelUrl: String, hasCaption: Boolean, source: String, channelType: String,
        memberCount: Int, otherUserId: Long, isAdmin: Boolean
    ) = feature.trackEvent(
        ChatImageUploaded(
            ChannelUrl(channelUrl), ChannelCustomType(channelType), ChannelMemberCount(memberCount), HasCaption(hasCaption),
            IsAdmin(isAdmin), OtherUserId(otherUserId.toString()), EventSource(source)
        )
    )

    /** GroupParticipantLeaveInitiated. The event always carries a URL: a missing one goes as "". */
    @JvmStatic
    fun trackGroupLeaveInitiated(
        feature: AnalyticsFeature, channelUrl: String?, channelType: String?, isAdmin: Boolean, source: String,
        memberCount: Int, otherUserId: Long?
    ) = feature.trackEvent(
        GroupParticipantLeaveEvent(
            ChannelUrl(channelUrl ?: ""), channelType?.let { ChannelCustomType(it) }, ChannelMemberCount(memberCount),
            IsAdmin(isAdmin), otherUserId?.let { OtherUserId(it.toString()) }, EventSource(source)
        )
    )

    /** GroupParticipantLeft. */
    @JvmStatic
    fun trackGroupLeft(
        feature: AnalyticsFeature, channelUrl: String, channelType: String, isAdmin: Boolean, source: String,
        memberCount: Int, otherUserId: Long?
    ) = feature.trackEvent(
        ParticipantLeft(
            ChannelUrl(channelUrl), ChannelCustomType(channelType), ChannelMemberCount(memberCount), AdminFlag(isAdmin),
            otherUserId?.let { OtherUserId(it.toString()) }, EventSource(source)
        )
    )

    /** LeagueCardClicked: a contest card's tap. A missing contest id goes as "-1". */
    @JvmStatic
    fun trackContestCardClicked(
        feature: AnalyticsFeature, roundId: Int, tourId: Int, prizeAmount: Double, contestId: String?, errorMessage: String?,
        channelUrl: String?, otherUserId: Long?, isAdmin: Boolean?, memberCount: Int?, channelType: String?,
        entryFee: Double, contestType: String, contestCategory: String, behaviour: String, contestPage: String,
        contestSize: Int, currentSize: Long, hasNetwork: Boolean, inviteCode: String, isConfirmed: Boolean,
        isMultiEntry: Boolean, networkCount: Int, networkLabel: String?, sectionId: Int, sectionSequenceNumber: Int
    ) = feature.trackEvent(
        LeagueCardClickedEvent(
            func(behaviour), channelUrl?.let { ChannelUrlString(it) }, channelType?.let { doubleQuickSort(it) },
            memberCount?.let { ChannelMemberCountInt(it) }, null, genSpline(contestCategory), StopEngine(contestId ?: "-1"),
            springConfig(contestPage), TimeCycleSplineSet(contestSize), calcWave(contestType), config(currentSize.toInt()),
            DoubleValue(entryFee), errorMessage?.let { `TypedValues$CycleType`(it) }, getFloatOrNaN(hasNetwork), has(false),
            getContainer(inviteCode), putNumber(isAdmin ?: false), CLNumber(isConfirmed), `CLObject$CLObjectIterator`(isMultiEntry),
            bias(networkCount), networkLabel?.let { bottomToTop(it) }, otherUserId?.let { getFacade(it) }, pivotX(prizeAmount),
            topToTop(roundId), Percent(sectionId.toString()), Parent(sectionSequenceNumber), setLayoutInformationMode(tourId)
        )
    )

    /** LeagueJoinClicked: a contest card's join. */
    @JvmStatic
    fun trackContestJoinClicked(
        feature: AnalyticsFeature, roundId: Int, tourId: Int, prizeAmount: Double, contestId: String,
        channelUrl: String?, isAdmin: Boolean?, memberCount: Int?, channelType: String?, entryFee: Double,
        contestType: String, contestCategory: String, behaviour: String, contestPage: String, contestSize: Int,
        currentSize: Long, hasNetwork: Boolean, inviteCode: String, isConfirmed: Boolean, isMultiEntry: Boolean,
        networkCount: Int, networkLabel: String?, sectionId: Int, sectionSequenceNumber: Int, isRejoin: Boolean,
        leagueJoinSource: String, mode: String
    ) = feature.trackEvent(
        LeagueJoinClicked(
            null, BehaviourProperty(behaviour), channelUrl?.let { ChannelUrlProperty(it) },
            channelType?.let { ChannelCustomTypeProperty(it) }, memberCount?.let { ChannelMemberCountProperty(it) }, null,
            ContestCategoryProperty(contestCategory), ContestIdProperty(contestId), ContestPageProperty(contestPage),
            ContestSizeProperty(contestSize), ContestTypeProperty(contestType), CurrentSizeProperty(currentSize.toInt()),
            EntryFeeProperty(entryFee), HasNetworkProperty(hasNetwork), InviteCodeProperty(inviteCode),
            IsAdminProperty(isAdmin ?: false), null, IsConfirmedProperty(isConfirmed), IsMultiEntryProperty(isMultiEntry),
            IsRejoinProperty(isRejoin), LeagueJoinSourceProperty(leagueJoinSource), ModeProperty(mode),
            NetworkCountProperty(networkCount), networkLabel?.let { NetworkLabelProperty(it) }, PrizeAmountProperty(prizeAmount),
            QuantityProperty(-1), RoundIdProperty(roundId.toString()), SectionIdProperty(sectionId.toString()),
            SectionSequenceNumberProperty(sectionSequenceNumber), TourIdProperty(tourId.toString())
        )
    )

    /**
     * MediaTypeSelected uses the ChannelRef, ChannelMembers, AdminFlag and UserRef wrappers rather
     * than the ChannelUrl family, and names app.ChannelType and app.MediaType in full. Only
     * otherUserId may be absent: when it is null, the event carries no user reference, and
     * otherwise it goes as its decimal string.
     */
    @JvmStatic
    fun trackMediaTypeSelected(
        feature: AnalyticsFeature, mediaType: String, channelUrl: String, channelType: String, memberCount: Int,
        otherUserId: Long?, isAdmin: Boolean
    ) = feature.trackEvent(
        MediaTypeSelected(
            ChannelRef(channelUrl), app.ChannelType(channelType), ChannelMembers(memberCount), AdminFlag(isAdmin),
            app.MediaType(mediaType), otherUserId?.let { UserRef(it.toString()) }
        )
    )

    /** GroupLinkShareInitiated: the group's link shared. */
    @JvmStatic
    fun trackGroupShared(
        feature: AnalyticsFeature, group: String?, isAdmin: Boolean, source: String, channelType: String,
        memberCount: Int, channelUrl: String
    ) = feature.trackEvent(
        GroupLinkShareInitiated(
            app.Channel(channelUrl), app.ChannelType(channelType), MemberCount(memberCount), group?.let { Group(it) },
            AdminFlag(isAdmin), app.Source(source)
        )
    )

    /** GroupParticipantRemoved. */
    @JvmStatic
    fun trackUserRemoved(
        feature: AnalyticsFeature, screen: String, otherUserId: Long, channelUrl: String, memberCount: Int,
        channelType: String, isAdmin: Boolean
    ) = feature.trackEvent(
        ArcCurveFit(
            ChannelUrlString(channelUrl), doubleQuickSort(channelType), ChannelMemberCountInt(memberCount),
            putNumber(isAdmin), getConstraintWidget(otherUserId), ScreenInfo(screen)
        )
    )

    /** GroupParticipantRemoveInitiated. */
    @JvmStatic
    fun trackUserRemoveInitiated(
        feature: AnalyticsFeature, screen: String, otherUserId: Long, channelUrl: String, memberCount: Int,
        channelType: String, isAdmin: Boolean
    ) = feature.trackEvent(
        GroupParticipantRemoveInitiated(
            ChannelUrl(channelUrl), app.ChannelType(channelType), MemberCount(memberCount), AdminFlag(isAdmin),
            UserId(otherUserId.toString()), ScreenInfo(screen)
        )
    )

    /** MessageRequestInteracted: a request goes as "Request<request>1". */
    @JvmStatic
    fun trackMessageRequestInteracted(
        feature: AnalyticsFeature, source: String?, selection: String, request: String?, isEnabled: Boolean?,
        channelUrl: String
    ) = feature.trackEvent(
        MessageRequestInteractedEvent(
            ChannelUrlString(channelUrl), request?.let { Rank("Request${it}1") }, o.Selection(selection),
            source?.let { `Dimension$Type`(it) }, isEnabled?.let { Interpolator(it) }
        )
    )

    /**
     * ConfirmationPopUp is tracked untyped through track. Each null among origin, otherUserId,
     * memberCount, channelType, isAdmin, userType, connection, flow and screen is therefore left
     * out, while selectedValue, source, channelUrl and confirmationType always go. The keys go
     * exactly as written, mixing camelCase (selectedValue, confirmationType) with snake_case
     * (channel_member_count, other_user_id). otherUserId stays a Long here, unlike in the typed
     * events.
     */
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

    /** FollowButtonClicked. A missing id, URL or type goes as "", a missing member count as -1. */
    @JvmStatic
    fun trackFollowClicked(
        feature: AnalyticsFeature, source: String, otherUserId: String?, channelUrl: String?, memberCount: Int?,
        channelType: String?, isAdmin: Boolean, slotPosition: Int, connectionStatus: String, otherUserType: String
    ) = feature.trackEvent(
        FollowButtonClicked(
            ChannelUrl(channelUrl ?: ""), ChannelCustomType(channelType ?: ""), ChannelMemberCount(memberCount ?: -1),
            ConnectionStatus(connectionStatus), IsAdmin(isAdmin), UserIdValue(otherUserId ?: ""),
            OtherUserTypeValue(otherUserType), SlotPositionValue(slotPosition), SourceType(source)
        )
    )
}
