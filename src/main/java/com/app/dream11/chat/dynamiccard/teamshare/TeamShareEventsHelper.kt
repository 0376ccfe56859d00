/*
 * Builds analytics events for a team card shared in a chat and sends them through the social chat
 * view model. The card-tracking methods, and the use-this-button method that takes a message,
 * first copy values from the message's team share card into lateinit properties. They then read
 * those properties inside runAction to build the event, so the setter must run before any event is
 * built, and each call overwrites the values left by the previous one. The overload that takes raw
 * values skips this shared state and builds its event from its arguments. The channel URL and the
 * feature flag are fixed when the instance is constructed.
 */
package com.app.dream11.chat.dynamiccard.teamshare

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import common.ButtonState
import common.ChannelUrl
import common.CreationFlowValue
import common.EventSourceProperty as EventSource
import common.HasCaption
import common.MessageId
import common.ShareCount
import common.ShareFlag
import common.ShareLabel
import common.ShareList
import common.ShareState
import common.ShareText
import app.SocialChatViewModel
import common.SenderId
import common.SnapshotId
import common.SportsName
import common.TeamCardClickedEvent
import common.TeamCardLoadedEvent
import common.RoundId
import common.RoundStatus
import common.Selection
import common.TourId
import common.UseThisButtonEvent
import common.parseNumber
import common.runAction

class TeamShareEventsHelper(
    val socialFeature: SocialChatViewModel,
    val chatChannel: IChatChannel? = null,
) {
    /**
     * With no chat channel this is an empty-string URL, and every event from this instance carries
     * the same value.
     */
    private val channelUrl = ChannelUrl(chatChannel?.channelUrl.orEmpty())

    /**
     * These properties are set only by setTeamShareMessageProperties, so reading one before that
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var messageId: MessageId
    private lateinit var isCaption: HasCaption
    private lateinit var roundId: RoundId
    private lateinit var tourId: TourId
    private lateinit var snapshotId: SnapshotId
    private lateinit var sportsName: SportsName
    private lateinit var senderId: SenderId
    private lateinit var creationFlow: CreationFlowValue
    private lateinit var roundStatus: RoundStatus
    private lateinit var buttonState: ButtonState

    /**
     * Read once at construction, so button states reflect the flag as it was when the helper was
     * created.
     */
    private val isGetTeamButtonFeatureEnabled = socialFeature.isTeamShareEnabled()

    /**
     * Precondition: the message must be a TeamShareCardMessage with a non-null card, otherwise the
     * cast or the !! throws before any event is sent.
     */
    private fun setTeamShareMessageProperties(
        message: IMessage,
        isViewMyOwnTeamButtonVisible: Boolean
    ) {
        messageId = MessageId(message.messageId)
        // -1 is passed as parseNumber's fallback and also replaces a null result, so an unparsable
        // sender id is recorded as -1.
        senderId = SenderId(parseNumber(message.senderId, -1L) ?: -1L)
        buttonState =
            getButtonState(
                (message as TeamShareCardMessage).teamShareCard!!,
                isViewMyOwnTeamButtonVisible
            )
        (message as TeamShareCardMessage).teamShareCard!!.let {
            setTeamShareCardProperties(it)
        }
    }

    private fun setTeamShareCardProperties(teamShareCardModel: TeamShareCardModel) {
        // An empty caption gives HasCaption(false); any non-empty caption gives true.
        isCaption = HasCaption((teamShareCardModel.caption.isNotEmpty()))

        roundId = RoundId(teamShareCardModel.match.id)
        // A tour id that cannot be parsed is recorded using -1 as the fallback.
        tourId = TourId(parseNumber(teamShareCardModel.match.tour.id, -1))
        sportsName = SportsName(teamShareCardModel.match.site)
        snapshotId = SnapshotId(teamShareCardModel.id)
        creationFlow = CreationFlowValue(teamShareCardModel.creationFlow.orEmpty())
        // A null match status is recorded as the raw value of UNKNOWN__ rather than left empty.
        roundStatus =
            RoundStatus(teamShareCardModel.match.matchStatus ?: MatchStatus.UNKNOWN__.rawValue)
    }

    /**
     * Example: with the own-team button hidden, the feature enabled and status UP_COMING, the
     * result is "active". If the own-team button is visible or the feature is off, the result is
     * an empty string whatever the status.
     */
    private fun getButtonState(
        teamShareCard: TeamShareCardModel,
        isViewMyOwnTeamButtonVisible: Boolean
    ): ButtonState {
        // A null status is first replaced by UNKNOWN__'s raw value, and then safeValueOf maps the
        // string to the enum.
        val matchStatus =
            MatchStatus.safeValueOf(teamShareCard.match.matchStatus ?: MatchStatus.UNKNOWN__.rawValue)
        return if (!isViewMyOwnTeamButtonVisible && isGetTeamButtonFeatureEnabled) {
            // The button stays active only while the match has not started yet
            when (matchStatus) {
                // UNKNOWN__ is grouped with the not-started statuses, so a missing or unrecognised
                // status keeps the button active.
                MatchStatus.UP_COMING,
                MatchStatus.NOT_STARTED,
                MatchStatus.UNKNOWN__,
                -> ButtonState("active")
                else -> ButtonState("disabled")
            }
        } else {
            ButtonState("")
        }
    }

    fun trackTeamCardLoadedEvent(message: IMessage, isViewMyOwnTeamButtonVisible: Boolean) {
        setTeamShareMessageProperties(message, isViewMyOwnTeamButtonVisible)
        runAction {
            socialFeature.trackEvent(
                TeamCardLoadedEvent(
                    channelUrl = this.channelUrl,
                    creationFlow = this.creationFlow,
                    hasCaption = this.isCaption,
                    messageId = this.messageId,
                    roundId = this.roundId,
                    roundStatus = this.roundStatus,
                    senderId = this.senderId,
                    snapshotId = this.snapshotId,
                    sportsName = this.sportsName,
                    tourId = this.tourId,
                    buttonState = this.buttonState
                )
            )
        }
    }

    /**
     * Sends the same fields as the loaded event; only the event type differs.
     */
    fun trackTeamCardClickedEvent(message: IMessage, isViewMyOwnTeamButtonVisible: Boolean) {
        setTeamShareMessageProperties(message, isViewMyOwnTeamButtonVisible)
        runAction {
            socialFeature.trackEvent(
                TeamCardClickedEvent(
                    channelUrl = channelUrl,
                    creationFlow = creationFlow,
                    hasCaption = isCaption,
                    messageId = messageId,
                    roundId = roundId,
                    roundStatus = roundStatus,
                    senderId = senderId,
                    snapshotId = snapshotId,
                    sportsName = sportsName,
                    tourId = tourId,
                    buttonState = buttonState
                )
            )
        }
    }

    fun useThisButtonClickedEvent(message: IMessage, selection: String) {
        // A null channel or a non-group channel both give "chat_window".
        val channelType =
            if (chatChannel?.isGroupChannel == true) "group_chat_window" else "chat_window"
        // Passes false for own-team visibility only to fill the shared properties; this event
        // carries no button state.
        setTeamShareMessageProperties(message, false)
        runAction {
            socialFeature.trackEvent(
                UseThisButtonEvent(
                    null,
                    channelUrl,
                    null,
                    ShareFlag(false),
                    ShareText(""),
                    null,
                    shareCount = ShareCount(0),
                    shareState = ShareState(0),
                    shareType = null,
                    roundId = roundId,
                    selection = Selection(selection),
                    senderId = senderId,
                    snapshotId = snapshotId,
                    shareLabel = ShareLabel(""),
                    eventSource = EventSource(channelType),
                    sportsName = sportsName,
                    shareList = ShareList(0),
                    tourId = tourId
                )
            )
        }
    }

    /**
     * Used where values come from a flow instead of a message: nothing is cast and the lateinit
     * properties are neither read nor changed. A null channel URL becomes an empty string, and a
     * null sender id becomes -1.
     */
    fun useThisButtonClickedEvent(
        matchId: Int,
        snapshotIdFromFlow: String,
        channelUrlFromFlow: String?,
        senderIdFromFlow: String?,
        site: String,
        tourIdFromFlow: Int,
        selection: String,
        source: String
    ) {
        runAction {
            socialFeature.trackEvent(
                UseThisButtonEvent(
                    null,
                    ChannelUrl(channelUrlFromFlow.orEmpty()),
                    null,
                    ShareFlag(false),
                    ShareText(""),
                    null,
                    shareCount = ShareCount(0),
                    shareState = ShareState(0),
                    shareType = null,
                    roundId = RoundId(matchId),
                    selection = Selection(selection),
                    senderId = SenderId(senderIdFromFlow?.let { parseNumber(it, -1L) } ?: -1L),
                    snapshotId = SnapshotId(snapshotIdFromFlow),
                    shareLabel = ShareLabel(""),
                    eventSource = EventSource(source),
                    sportsName = SportsName(site),
                    shareList = ShareList(0),
                    tourId = TourId(tourIdFromFlow)
                )
            )
        }
    }
}
