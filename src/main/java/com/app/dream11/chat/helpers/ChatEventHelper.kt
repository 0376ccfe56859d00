/*
 * Turns chat-screen actions into analytics events and fills each one with details of the current
 * chat channel. Every public tracker passes its work to TrackingExecutor.execute, either as a
 * lambda or as an action object that receives this helper. The event then reaches the analytics
 * feature in one of three ways: as a typed event class given to feature.trackEvent, as a
 * ChatEventSender call, or as a NewEvents with string-keyed properties. The only shared state is
 * the mutable chatChannel. The lambdas read it when they run, not when the tracker is called. With
 * no channel set, channel fields fall back to empty text, -1, 0 or false, or are left out.
 */
package com.app.dream11.chat.helpers

import analytics.AnalyticsFeature
import analytics.BooleanConverter
import analytics.ChannelType
import analytics.ChannelUrl
import app.ChatClosedEvent
import analytics.ChatEventSender
import app.ChatOpenFailed as ChatOpenFailedEvent
import o.ChatOpenedEvent
import app.ExitGroupPopupCanceled as ChatPopupCanceledEvent
import analytics.ContestChatType
import analytics.ContestId
import o.CreateContestTypeSelected as ContestTypeEvent
import analytics.CustomType
import app.MessageListLoadFailed as ErrorLoadEvent
import o.MessageSendingFailedEvent as ErrorSendEvent
import common.GroupExitBlockConfirmed as ExitBlockConfirmedEvent
import o.ExitGroupPopUpClicked as ExitGroupPopUpEvent
import o.ExitPopUpValue
import analytics.GifId
import common.GLBandLoaded as GlBandLoadedEvent
import o.GLPodiumClicked as GlPodiumEvent
import analytics.GlRank
import analytics.GlStatus
import o.GroupAdminFlowErrorEvent
import analytics.GroupLeaderboardEvent
import app.GroupMuteFailed as GroupMuteFailedEvent
import o.GroupOpenFailedEvent
import analytics.HasProfilePic
import analytics.HasReply
import app.ChatImageModeratedEvent as ImageModeratedEvent
import o.GroupImageOpenedAttributes as ImageOpenedEvent
import app.ChatImageUploadFailedEvent as ImageUploadFailedEvent
import analytics.IsMuted
import app.JumpToBottomClicked as JumpToBottomEvent
import analytics.MediaAutoPlayEvent
import analytics.MediaSelectorOpenedEvent
import analytics.MediaType
import analytics.MemberCount
import app.MessageCopied as MessageCopiedEvent
import app.MessageDoubleTapped as MessageDoubleTappedEvent
import analytics.MessageId
import o.MessageIdLong
import analytics.MessageLength
import o.MessageLongPressEvent
import analytics.MessageSentEvent
import analytics.MessageText
import analytics.MessageType
import analytics.OperatorFlag
import analytics.OtherUserId
import analytics.RankChangeValue
import analytics.ReactionAddedEvent
import analytics.ReactionCount
import o.ChatReactionEdited as ReactionEditedEvent
import app.ChatReactionFailed as ReactionFailedEvent
import analytics.ReactionId
import analytics.ReactionLongPressEvent
import analytics.ReactionMenuDismissedEvent
import analytics.ReactionRemovedEvent
import app.ChatReactionSelected as ReactionSelectedEvent
import o.MessageReplyInitiatedEvent as ReplyInitiatedEvent
import analytics.ReplySenderId
import o.ScreenInfo
import o.ChannelUrlString
import o.`TypedValues$MotionScene`
import o.`TypedValues$CycleType`
import o.OtherUserIdValue
import o.SelectionValue
import o.`Dimension$Type`
import o.ChannelMemberCountInt
import o.HelperReference
import o.doubleQuickSort
import o.putNumber
import internal.OtherUserId as OtherUserIdText
import analytics.ScrolledEvent
import app.SearchTagSelectedEvent as SearchTagEvent
import analytics.Selection
import analytics.SenderIdLong
import analytics.SlotPosition
import analytics.Source
import analytics.Status
import o.SystemMessageCtaClickedEvent as SystemMessageCtaEvent
import analytics.TimeSource
import analytics.TourId
import analytics.TrackingExecutor
import analytics.Url
import analytics.ViewAllEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.models.TextMessage
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import java.util.concurrent.TimeUnit

/**
 * Keeps one AnalyticsFeature for its whole life. Every event built here goes to that feature,
 * either through feature.trackEvent or as the first argument of a ChatEventSender call. Apart from
 * chatChannel, the helper keeps no state, so one instance can serve each tracker call in turn.
 */
class ChatEventHelper(val feature: AnalyticsFeature) {

    /**
     * The channel whose details are attached to events. It stays null until a caller assigns it.
     * Each lambda below reads it through the helper when the lambda runs. If the executor runs a
     * block later, the channel set at that moment is the one reported.
     */
    var chatChannel: IChatChannel? = null

    /**
     * Writes the channel URL, admin flag, member count and custom type onto the given event in
     * place, with chained addProperty calls. The admin flag goes through BooleanConverter.toInt
     * rather than as a Boolean. When no channel is set, the event is left untouched.
     * trackParentMessageClickedEvent calls this inside its apply block.
     */
    fun addCommonProperties(event: NewEvents) {
        chatChannel?.let { chatChannel ->
            event.addProperty("channelUrl", chatChannel.channelUrl)
                .addProperty("isAdmin", BooleanConverter.toInt(chatChannel.isUserOperator))
                .addProperty("channel_member_count", chatChannel.memberCount)
                .addProperty("channel_custom_type", chatChannel.channelType)

            // Comparing with == false is null-safe. The check passes only when a channel exists
            // and is explicitly not a group, so a group channel or a null channel adds no
            // other_user_id key. The check reads the field again rather than the let-captured
            // local.
            if (this.chatChannel?.isGroupChannel == false) {
                // The safe cast gives null for a channel that is not an IOneToOneChatChannel. In
                // that case, or when the opponent is null, other_user_id is still added, with a
                // null value.
                val oneToOneChatChannel = this.chatChannel as? IOneToOneChatChannel
                event.addProperty("other_user_id", oneToOneChatChannel?.opponent?.userId)
            }
        }
    }

    /**
     * Adds three parent-message properties to an existing event. The sender id is copied as the
     * raw string. The typed events below instead parse it to a Long.
     */
    fun addReplyInfo(event: NewEvents, replyMessage: ReplyMessage) {
        event.addProperty("parentMessageType", replyMessage.customType)
            .addProperty("parentMessageSenderId", replyMessage.senderReply.id)
            .addProperty("media_type", replyMessage.mediaType)
    }

    /**
     * Reads the channel through the helper's getters rather than through chatChannel directly.
     * Because otherUserId is null for group channels, a group reply reports the other user as
     * "-1".
     */
    fun trackMessageReplyInitiatedEvent(replyMessage: ReplyMessage, flow: String, source: String) {
        TrackingExecutor.execute {
            // Missing channel values become "", -1 and false. The parent sender id is parsed and
            // then turned back into text. For example, "0042" is reported as "42", and "x7" fails
            // the parse and is reported as "-1". A null media type or custom type leaves that
            // field out.
            feature.trackEvent(
                ReplyInitiatedEvent(
                    app.Channel(channelUrl ?: ""),
                    app.CustomType(channelType ?: ""),
                    app.ChannelMembers(channelMemberCount ?: -1),
                    app.Flow(flow),
                    app.Admin(isChannelAdmin ?: false),
                    replyMessage.mediaType?.let { app.MediaType(it) },
                    null,
                    app.OtherUser((otherUserId ?: -1L).toString()),
                    app.ParentMessageSender((replyMessage.senderReply.id.toLongOrNull() ?: -1L).toString()),
                    replyMessage.customType?.let { app.ParentMessage(it) },
                    app.Source(source),
                ),
            )
        }
    }

    /**
     * contestCreationSource has a default but is followed by required parameters. A caller that
     * skips it must name memberCount and entryFee.
     */
    fun sendInviteEvent(
        type: String,
        category: ContestCategory,
        tourId: Int,
        roundId: Int,
        contestId: String,
        startTime: Long,
        screenName: String,
        contestCreationSource: String = "",
        memberCount: Int?,
        entryFee: Double,
    ) {
        TrackingExecutor.execute {
            // contestId "501" becomes 501, while a non-numeric id becomes -1. startTime is
            // converted by TimeSource.toEventTimestamp. entryFee.toInt() truncates toward zero, so
            // 49.99 is sent as 49. memberCount is passed as given, even when null, and is not read
            // from the channel. ChatEventSender takes the arguments by position, so their order
            // must match its signature.
            ChatEventSender.trackContestInviteSent(
                feature,
                contestId.toLongOrNull() ?: -1L,
                tourId,
                roundId,
                screenName,
                chatChannel?.channelUrl ?: "",
                category.rawValue,
                type,
                "create_contest",
                contestCreationSource,
                1,
                TimeSource.toEventTimestamp(startTime),
                entryFee.toInt(),
                memberCount,
            )
        }
    }

    /**
     * Wraps the message, this helper and the block flag in a MessageReportInitiatedAction and
     * hands that object to the executor.
     */
    fun messageReportInitiatedEvent(message: IMessage, isOtherUserBlocked: Boolean, source: String) {
        TrackingExecutor.execute(MessageReportInitiatedAction(message, this, isOtherUserBlocked))
    }

    /**
     * The action gets the source and this helper, and can read channel details from it.
     */
    fun trackCommunityGuidelinesOpenedEvent(source: String) {
        TrackingExecutor.execute(CommunityGuidelinesOpenedAction(source, this))
    }

    /**
     * Bundles the message, this helper, the block flag and the chosen reason into one action for
     * the executor.
     */
    fun trackMessageReportedEvent(message: IMessage, reason: String, isOtherUserBlocked: Boolean) {
        TrackingExecutor.execute(MessageReportedAction(message, this, isOtherUserBlocked, reason))
    }

    fun trackReportCategorySelectedEvent(
        message: IMessage,
        reason: String,
        isOtherUserBlocked: Boolean,
    ) {
        // The action is built from the message, this helper and the reason.
        TrackingExecutor.execute(ReportCategorySelectedAction(message, this, reason))
    }

    /**
     * Each field is resolved on its own. A null messageId becomes -1. contestId is parsed to a
     * Long and left out if it is missing or non-numeric. The operator flag is left out when no
     * channel is set. HasReply is true exactly when replyMessage is non-null. The three reply
     * fields are left out when there is no reply. A null url is sent as "".
     */
    fun sendMessageSentEvent(
        messageId: Long?,
        messageType: String,
        messageLength: Int,
        url: String?,
        replyMessage: ReplyMessage?,
        mediaType: String,
        contestChatType: String,
        source: String,
        contestId: String?,
    ) {
        TrackingExecutor.execute {
            // The opponent id is converted with toLong and has no fallback, so this path expects a
            // numeric id. It is left out only when the channel is not one-to-one or has no
            // opponent. The reply sender id uses toLongOrNull, so a non-numeric id simply drops
            // that field. Two fields in the middle and one near the end are always null.
            feature.trackEvent(
                MessageSentEvent(
                    ContestChatType(contestChatType),
                    MessageIdLong(messageId ?: -1L),
                    ChannelUrl(chatChannel?.channelUrl ?: ""),
                    ChannelType(chatChannel?.channelType ?: ""),
                    MemberCount(chatChannel?.memberCount ?: -1),
                    contestId?.toLongOrNull()?.let { ContestId(it) },
                    null,
                    null,
                    chatChannel?.let { OperatorFlag(it.isUserOperator) },
                    HasReply(replyMessage != null),
                    MediaType(mediaType),
                    MessageType(messageType),
                    MessageLength(messageLength),
                    (chatChannel as? IOneToOneChatChannel)?.opponent?.userId
                        ?.let { OtherUserId(it.toLong()) },
                    replyMessage?.messageText?.let { MessageText(it) },
                    replyMessage?.senderReply?.id?.toLongOrNull()?.let { ReplySenderId(it) },
                    replyMessage?.customType?.let { CustomType(it) },
                    Source(source),
                    null,
                    Url(url ?: ""),
                ),
            )
        }
    }

    /**
     * isExitPopUpShown and status have defaults, but hasProfilePic and contestId between them do
     * not. Callers that rely on the first default must use named arguments.
     */
    fun trackChatOpenedEvent(
        source: String,
        isExitPopUpShown: Boolean = false,
        hasProfilePic: Boolean,
        contestId: String?,
        status: String = "",
    ) {
        TrackingExecutor.execute {
            // Member count falls back to 0 here, not -1 as in most events. The source argument
            // fills both ScreenInfo and Source. A missing or non-numeric contestId leaves
            // ContestId out. A missing channel reports admin and muted as false. The opponent id
            // goes through toLong, so it is expected to be numeric.
            feature.trackEvent(
                ChatOpenedEvent(
                    ChannelUrl(chatChannel?.channelUrl ?: ""),
                    ChannelType(chatChannel?.channelType ?: ""),
                    MemberCount(chatChannel?.memberCount ?: 0),
                    contestId?.toLongOrNull()?.let { ContestId(it) },
                    ExitPopUpValue(isExitPopUpShown),
                    HasProfilePic(hasProfilePic),
                    OperatorFlag(chatChannel?.isUserOperator ?: false),
                    IsMuted(chatChannel?.isUserMuted ?: false),
                    (chatChannel as? IOneToOneChatChannel)?.opponent?.userId
                        ?.let { OtherUserId(it.toLong()) },
                    ScreenInfo(source),
                    Source(source),
                    Status(status),
                ),
            )
        }
    }

    fun trackAutomaticContestEvent() {
        // Goes only to EventTracker.IXTELIN and carries no properties.
        TrackingExecutor.execute { feature.trackEvent(NewEvents("groupAdminIxtelinTagSet"), EventTracker.IXTELIN) }
    }

    /**
     * chatOpenedTimestamp must be in milliseconds on the same clock as TimeSource.timestamp(),
     * because the two values are subtracted directly.
     */
    fun trackChatClosedEvent(
        selection: String,
        numberOfMessagesSent: Int,
        chatOpenedTimestamp: Long,
        source: String,
        status: String = "",
    ) {
        TrackingExecutor.execute {
            // Integer conversion drops the fraction. If the chat opened at 1,000,000 ms and now is
            // 1,065,400 ms, the difference is 65,400 ms and the event reports 65 seconds. An
            // opening timestamp later than now gives a negative value; for example, -1,500 ms
            // becomes -1.
            val duration = TimeUnit.MILLISECONDS.toSeconds(TimeSource.timestamp() - chatOpenedTimestamp)
            // The opponent id is parsed as a Long, as elsewhere. A non-numeric id becomes null and
            // the field is left out rather than set to -1.
            feature.trackEvent(
                ChatClosedEvent(
                    app.ChannelUrl(chatChannel?.channelUrl ?: ""),
                    app.ChannelCustomType(chatChannel?.channelType ?: ""),
                    app.MessageCount(numberOfMessagesSent),
                    (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
                        ?.let { OtherUserIdText(it.toString()) },
                    app.Selection(selection),
                    app.EventSource(source),
                    app.ChatStatus(status),
                    app.TimeSpent(duration),
                ),
            )
        }
    }

    fun trackChatOpenFailedEvent(source: String) {
        TrackingExecutor.execute {
            // Missing channel values become "", -1 and false. The opponent id is parsed with
            // toLong and written back as text, so "0042" is reported as "42". The field is left
            // out when the channel is not one-to-one or has no opponent.
            feature.trackEvent(
                ChatOpenFailedEvent(
                    app.ChannelUrl(chatChannel?.channelUrl ?: ""),
                    app.ChannelCustomType(chatChannel?.channelType ?: ""),
                    app.ChannelMemberCount(chatChannel?.memberCount ?: -1),
                    app.IsAdmin(chatChannel?.isUserOperator ?: false),
                    (chatChannel as? IOneToOneChatChannel)?.opponent?.userId
                        ?.let { app.OtheerUserId(it.toLong().toString()) },
                    app.EventSource(source),
                ),
            )
        }
    }

    fun trackProfilePictureClickedEvent(source: String, backPressCount: Int) {
        // The action receives the source, the back-press count and this helper.
        TrackingExecutor.execute(ProfilePictureClickedAction(source, backPressCount, this))
    }

    fun trackImageUploadInitiatedEvent(source: String) {
        // Hands an ImageUploadInitiatedAction built from the source and this helper to the
        // executor.
        TrackingExecutor.execute(ImageUploadInitiatedAction(source, this))
    }

    fun trackChatImageUploadedEvent(source: String, hasCaption: Boolean) {
        TrackingExecutor.execute {
            val oneToOneChatChannel = chatChannel as? IOneToOneChatChannel
            // The opponent id falls back to -1 in three cases: the channel is not one-to-one,
            // there is no opponent, or the id is not numeric. For example, "77" gives 77 and "u77"
            // gives -1. The other channel values fall back to "", -1 and false.
            ChatEventSender.trackChatImageUploaded(
                feature,
                chatChannel?.channelUrl ?: "",
                hasCaption,
                source,
                chatChannel?.channelType ?: "",
                chatChannel?.memberCount ?: -1,
                oneToOneChatChannel?.opponent?.userId?.toLongOrNull() ?: -1L,
                chatChannel?.isUserOperator ?: false,
            )
        }
    }

    fun trackChatImageModeratedEvent(source: String) {
        TrackingExecutor.execute {
            // Parsed with toLong, which has no fallback, so a present opponent id is expected to
            // be numeric. Only a non-one-to-one channel or a missing opponent gives null, which is
            // then reported as "-1".
            val opponentUserId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLong()
            feature.trackEvent(
                ImageModeratedEvent(
                    app.ChannelUrl(chatChannel?.channelUrl ?: ""),
                    app.ChannelCustomType(chatChannel?.channelType ?: ""),
                    app.ChannelMemberCount(chatChannel?.memberCount ?: 0),
                    app.IsAdmin(chatChannel?.isUserOperator ?: false),
                    OtherUserIdText((opponentUserId ?: -1L).toString()),
                    app.EventSource(source),
                ),
            )
        }
    }

    fun sendImageOpenedEvent(senderId: String?) {
        TrackingExecutor.execute {
            // The other-user field comes from the senderId argument, not from the channel, so it
            // is filled in group chats too. "123" is sent as "123", and null or non-numeric text
            // is sent as "-1".
            feature.trackEvent(
                ImageOpenedEvent(
                    app.ChannelUrl(chatChannel?.channelUrl ?: ""),
                    app.ChannelCustomType(chatChannel?.channelType ?: ""),
                    app.ChannelMemberCount(chatChannel?.memberCount ?: -1),
                    app.AdminFlag(chatChannel?.isUserOperator ?: false),
                    OtherUserIdText((senderId?.toLongOrNull() ?: -1L).toString()),
                ),
            )
        }
    }

    fun trackChatImageUploadFailedEvent(source: String) {
        TrackingExecutor.execute {
            // Same toLong parse as the moderation event: a present opponent id is expected to be
            // numeric, and a missing one is reported as "-1".
            val opponentUserId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLong()
            feature.trackEvent(
                ImageUploadFailedEvent(
                    app.ChannelUrl(chatChannel?.channelUrl ?: ""),
                    app.ChannelCustomType(chatChannel?.channelType ?: ""),
                    app.ChannelMemberCount(chatChannel?.memberCount ?: -1),
                    app.IsAdmin(chatChannel?.isUserOperator ?: false),
                    app.UploadOtherUserId((opponentUserId ?: -1L).toString()),
                    app.EventSource(source),
                ),
            )
        }
    }

    /**
     * Goes only to EventTracker.IXTELIN and carries no properties.
     */
    fun trackReactionIxtelinEvent() {
        TrackingExecutor.execute {
            feature.trackEvent(NewEvents("ChatReactionIxtelinTagSet"), EventTracker.IXTELIN)
        }
    }

    fun trackCreateContestTypeSelected(channelUrl: String?, type: String, source: String) {
        // Reads nothing from chatChannel. All three fields come from the arguments, with the type
        // argument filling app.ChannelType and a null URL becoming "".
        TrackingExecutor.execute {
            feature.trackEvent(
                ContestTypeEvent(app.Channel(channelUrl ?: ""), app.SourceType(source), app.ChannelType(type)),
            )
        }
    }

    fun trackParentMessageClickedEvent(messageType: String, replyMessage: ReplyMessage) {
        TrackingExecutor.execute {
            feature.trackEvent(
                NewEvents("ParentMessageClicked", EventCategory.UNKNOWN).apply {
                    addCommonProperties(this)
                    addProperty("messageType", messageType)
                    addProperty("parentMessageType", replyMessage.customType)
                    addProperty("parentMessageSenderId", replyMessage.senderReply.id)
                },
            )
        }
    }

    fun trackJumpToBottomClickedEvent() {
        TrackingExecutor.execute {
            // Does not check isGroupChannel; it relies only on the cast. A non-one-to-one channel,
            // a missing opponent or a non-numeric id all give "-1". The other missing values give
            // "", -1 and false.
            feature.trackEvent(
                JumpToBottomEvent(
                    app.ChannelUrlProperty(chatChannel?.channelUrl ?: ""),
                    app.ChannelCustomTypeProperty(chatChannel?.channelType ?: ""),
                    app.ChannelMemberCountProperty(chatChannel?.memberCount ?: -1),
                    app.IsAdminProperty(chatChannel?.isUserOperator ?: false),
                    app.OtherUserIdProperty(
                        ((chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1L).toString(),
                    ),
                ),
            )
        }
    }

    /**
     * channelUrl comes from the parameter, which shadows the channelUrl property. Type, member
     * count and admin flag come from the current chatChannel. The HTTP code is sent as text.
     */
    fun sendMessageSendingFailedEvent(errorModel: ErrorModel, channelUrl: String?) {
        // Type, member count, admin flag and other user come from the getters. A group channel
        // therefore reports the other user as "-1", because otherUserId returns null for groups.
        TrackingExecutor.execute {
            feature.trackEvent(
                ErrorSendEvent(
                    app.ChannelUrl(channelUrl ?: ""),
                    app.ChannelCustomType(channelType ?: ""),
                    app.MemberCount(channelMemberCount ?: -1),
                    app.ErrorCode(errorModel.error.httpCode.toString()),
                    app.ErrorMessage(errorModel.error.message),
                    app.IsAdmin(isChannelAdmin ?: false),
                    OtherUserIdText((otherUserId ?: -1L).toString()),
                ),
            )
        }
    }

    /**
     * Same fields as the send failure.
     */
    fun sendMessageLoadFailedEvent(errorModel: ErrorModel, channelUrl: String?) {
        // Like the send failure, the URL parameter shadows the channelUrl getter, while the
        // remaining channel fields come from the getters.
        TrackingExecutor.execute {
            feature.trackEvent(
                ErrorLoadEvent(
                    app.ChannelRef(channelUrl ?: ""),
                    app.ChannelType(channelType ?: ""),
                    app.ChannelMembers(channelMemberCount ?: -1),
                    app.ErrorCodeValue(errorModel.error.httpCode.toString()),
                    app.ErrorMessage(errorModel.error.message),
                    app.AdminFlag(isChannelAdmin ?: false),
                    app.UserRef((otherUserId ?: -1L).toString()),
                ),
            )
        }
    }

    /**
     * The URL comes from the parameter. Custom type, member count and admin flag are each left out
     * when no channel is set, instead of getting a default. The last field is always null.
     */
    fun sendGroupOpenFailedEvent(errorModel: ErrorModel, channelUrl: String?) {
        TrackingExecutor.execute {
            feature.trackEvent(
                GroupOpenFailedEvent(
                    app.ChannelUrl(channelUrl ?: ""),
                    chatChannel?.channelType?.let { app.ChannelCustomType(it) },
                    chatChannel?.let { app.ChannelMemberCount(it.memberCount) },
                    app.ErrorCodeValue(errorModel.error.httpCode.toString()),
                    app.ErrorMessage(errorModel.error.message),
                    chatChannel?.let { app.IsAdmin(it.isUserOperator) },
                    null,
                ),
            )
        }
    }

    /**
     * Even the URL is left out when the parameter is null, unlike the failure events above, which
     * send "". This event has no other-user field.
     */
    fun sendGroupMuteFailed(errorModel: ErrorModel, channelUrl: String?) {
        TrackingExecutor.execute {
            feature.trackEvent(
                GroupMuteFailedEvent(
                    channelUrl?.let { app.ChannelUrl(it) },
                    chatChannel?.channelType?.let { app.ChannelType(it) },
                    chatChannel?.let { app.MemberCount(it.memberCount) },
                    app.ErrorCodeValue(errorModel.error.httpCode.toString()),
                    app.ErrorMessage(errorModel.error.message),
                    chatChannel?.let { app.AdminFlag(it.isUserOperator) },
                ),
            )
        }
    }

    /**
     * Every channel field is left out when no channel is set.
     */
    fun sendExitGroupPopUpClickedEvent(selectedValue: String) {
        TrackingExecutor.execute {
            feature.trackEvent(
                ExitGroupPopUpEvent(
                    chatChannel?.let { app.ChannelCustomType(it.channelType) },
                    chatChannel?.let { app.ChannelMemberCount(it.memberCount) },
                    chatChannel?.let { app.ChannelUrl(it.channelUrl) },
                    chatChannel?.let { app.IsAdmin(it.isUserOperator) },
                    app.EventValue(selectedValue),
                ),
            )
        }
    }

    /**
     * URL and type are passed as nullable values without a fallback. Member count falls back to 0.
     * The opponent id is null when it is missing or non-numeric. "chat_window" is a fixed source.
     */
    fun sendGroupParticipantLeaveInitiatedEvent() {
        TrackingExecutor.execute {
            ChatEventSender.trackGroupLeaveInitiated(
                feature,
                chatChannel?.channelUrl,
                chatChannel?.channelType,
                chatChannel?.isUserOperator ?: false,
                "chat_window",
                chatChannel?.memberCount ?: 0,
                (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull(),
            )
        }
    }

    fun sendGroupParticipantLeftEvent() {
        TrackingExecutor.execute {
            // The same call shape as the leave-initiated event, but URL and type fall back to ""
            // and member count falls back to -1.
            ChatEventSender.trackGroupLeft(
                feature,
                chatChannel?.channelUrl ?: "",
                chatChannel?.channelType ?: "",
                chatChannel?.isUserOperator ?: false,
                "chat_window",
                chatChannel?.memberCount ?: -1,
                (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull(),
            )
        }
    }

    /**
     * invitorId is converted with toLong, so it is expected to be numeric. The parsed value is
     * written as text, which normalizes it; for example, "0099" is reported as "99".
     */
    fun sendGroupExitBlockConfirmedEvent(invitorId: String) {
        TrackingExecutor.execute {
            feature.trackEvent(
                ExitBlockConfirmedEvent(
                    app.ChannelUrl(chatChannel?.channelUrl ?: ""),
                    app.ChannelCustomType(chatChannel?.channelType ?: ""),
                    app.ChannelMemberCount(chatChannel?.memberCount ?: -1),
                    app.AdminFlag(chatChannel?.isUserOperator ?: false),
                    OtherUserIdText(invitorId.toLong().toString()),
                ),
            )
        }
    }

    fun sendExitGroupPopupCanceledEvent() {
        TrackingExecutor.execute {
            // Relies on the cast alone, without an isGroupChannel check. A missing, non-one-to-one
            // or non-numeric opponent becomes -1 before it is turned into text.
            val opponentUserId =
                (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1L
            feature.trackEvent(
                ChatPopupCanceledEvent(
                    app.Channel(chatChannel?.channelUrl ?: ""),
                    app.ChannelType(chatChannel?.channelType ?: ""),
                    app.MemberCount(chatChannel?.memberCount ?: -1),
                    app.AdminFlag(chatChannel?.isUserOperator ?: false),
                    app.OtherUser(opponentUserId.toString()),
                ),
            )
        }
    }

    /**
     * Copies tour, match and contest metadata from the card onto an untyped event through chained
     * addProperty calls. The last three properties are fixed values, not taken from the card. The
     * card's category and type are added as they are, even when null.
     */
    private fun addContestInfo(card: ChatContestCard, event: NewEvents) {
        event
            .addProperty("tourId", card.match.tour.tourId)
            .addProperty("roundId", card.match.matchId)
            .addProperty("contestId", card.match.contestCardMetaInfo.id)
            .addProperty("prizeAmount", card.match.contestCardMetaInfo.prizeAmount)
            .addProperty("entryFee", card.match.contestCardMetaInfo.entryFee)
            .addProperty("contestSize", card.match.contestCardMetaInfo.contestSize)
            .addProperty("contestCategory", card.match.contestCardMetaInfo.category)
            .addProperty("contestType", card.match.contestCardMetaInfo.type)
            .addProperty("isMultiEntry", card.match.contestCardMetaInfo.isMultiEntry)
            .addProperty("isConfirmed", card.match.contestCardMetaInfo.isConfirmed)
            .addProperty("onboardingFlag", false)
            .addProperty("contestPage", "group_contest_card")
            .addProperty("leagueJoinSource", "group_contest_card")
    }

    fun trackCardClickedEvent(contestCard: ChatContestCard, error: String = "") {
        TrackingExecutor.execute {
            // The opponent is looked up only for a channel that is explicitly not a group. Group
            // channels, a missing channel and non-numeric ids all pass null.
            val opponentUserId = if (chatChannel?.isGroupChannel == false) {
                (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
            } else {
                null
            }
            // ChatEventSender takes these arguments by position. After the card and channel
            // values, the remaining arguments are the error text or fixed literals, so their order
            // must match its signature. A null card type or category is sent as "".
            ChatEventSender.trackContestCardClicked(
                feature,
                contestCard.match.matchId,
                contestCard.match.tour.tourId,
                contestCard.match.contestCardMetaInfo.prizeAmount,
                contestCard.match.contestCardMetaInfo.id,
                error,
                chatChannel?.channelUrl ?: "",
                opponentUserId,
                chatChannel?.isUserOperator,
                chatChannel?.memberCount ?: -1,
                chatChannel?.channelType ?: "",
                contestCard.match.contestCardMetaInfo.entryFee,
                contestCard.match.contestCardMetaInfo.type ?: "",
                contestCard.match.contestCardMetaInfo.category ?: "",
                "",
                "contest_invite_bottomsheet",
                contestCard.match.contestCardMetaInfo.contestSize,
                -1L,
                false,
                "",
                contestCard.match.contestCardMetaInfo.isConfirmed,
                contestCard.match.contestCardMetaInfo.isMultiEntry,
                -1,
                null,
                -1,
                -1,
            )
        }
    }

    fun trackContestJoinButtonClicked(contestCard: ChatContestCard) {
        TrackingExecutor.execute {
            // Also positional. The admin flag is passed as a nullable value without a fallback. A
            // null invite code becomes "". The trailing values are fixed literals.
            ChatEventSender.trackContestJoinClicked(
                feature,
                contestCard.match.matchId,
                contestCard.match.tour.tourId,
                contestCard.match.contestCardMetaInfo.prizeAmount,
                contestCard.match.contestCardMetaInfo.id,
                chatChannel?.channelUrl ?: "",
                chatChannel?.isUserOperator,
                chatChannel?.memberCount ?: -1,
                chatChannel?.channelType ?: "",
                contestCard.match.contestCardMetaInfo.entryFee,
                contestCard.match.contestCardMetaInfo.type ?: "",
                contestCard.match.contestCardMetaInfo.category ?: "",
                "",
                "group_contest_card",
                contestCard.match.contestCardMetaInfo.contestSize,
                -1L,
                false,
                contestCard.match.contestCardMetaInfo.inviteCode ?: "",
                contestCard.match.contestCardMetaInfo.isConfirmed,
                contestCard.match.contestCardMetaInfo.isMultiEntry,
                -1,
                null,
                -1,
                -1,
                false,
                "group_contest_card",
                "",
            )
        }
    }

    fun trackMediaSelectorOpened() {
        TrackingExecutor.execute {
            // Relies on the cast alone. A non-one-to-one channel or an unparseable id is reported
            // as -1 rather than left out.
            feature.trackEvent(
                MediaSelectorOpenedEvent(
                    ChannelUrl(chatChannel?.channelUrl ?: ""),
                    ChannelType(chatChannel?.channelType ?: ""),
                    MemberCount(chatChannel?.memberCount ?: -1),
                    OperatorFlag(chatChannel?.isUserOperator ?: false),
                    OtherUserId(
                        (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1L,
                    ),
                ),
            )
        }
    }

    fun trackMediaTypeSelected(mediaType: String) {
        TrackingExecutor.execute {
            // The opponent argument covers three cases. A group channel or no channel gives -1,
            // because null == false is false. A one-to-one channel with id "55" gives 55. A
            // one-to-one channel with a non-numeric id gives null, not -1.
            ChatEventSender.trackMediaTypeSelected(
                feature,
                mediaType,
                chatChannel?.channelUrl ?: "",
                chatChannel?.channelType ?: "",
                chatChannel?.memberCount ?: -1,
                if (chatChannel?.isGroupChannel == false) {
                    (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
                } else {
                    -1L
                },
                chatChannel?.isUserOperator ?: false,
            )
        }
    }

    fun trackMediaAutoPlayTriggered(gifState: String, giphyMediaId: String?, mediaType: String?) {
        TrackingExecutor.execute {
            // A null giphyMediaId or mediaType is sent as "". The gifState argument is not placed
            // in this event.
            feature.trackEvent(
                MediaAutoPlayEvent(
                    ChannelUrl(chatChannel?.channelUrl ?: ""),
                    ChannelType(chatChannel?.channelType ?: ""),
                    MemberCount(chatChannel?.memberCount ?: -1),
                    GifId(giphyMediaId ?: ""),
                    OperatorFlag(chatChannel?.isUserOperator ?: false),
                    MediaType(mediaType ?: ""),
                    OtherUserId(
                        (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1L,
                    ),
                ),
            )
        }
    }

    fun trackSystemMessageCTAClicked(type: String?) {
        TrackingExecutor.execute {
            // The channel type is passed through doubleQuickSort and the admin flag through
            // putNumber before they reach the event. The source is the fixed text "chat_window". A
            // null type argument becomes "".
            feature.trackEvent(
                SystemMessageCtaEvent(
                    ChannelUrlString(chatChannel?.channelUrl ?: ""),
                    doubleQuickSort(chatChannel?.channelType ?: ""),
                    ChannelMemberCountInt(chatChannel?.memberCount ?: -1),
                    putNumber(chatChannel?.isUserOperator ?: false),
                    `Dimension$Type`("chat_window"),
                    HelperReference(type ?: ""),
                ),
            )
        }
    }

    /**
     * Member count is left out when no channel is set.
     */
    fun trackSearchTagSelected(
        mediaType: String,
        searchType: String,
        searchKeyword: String,
        resultCount: Int,
    ) {
        TrackingExecutor.execute {
            // The sixth field is always null. The result count is wrapped in o.SearchResultCount
            // rather than in a class from the app package.
            feature.trackEvent(
                SearchTagEvent(
                    app.ChannelUrl(chatChannel?.channelUrl ?: ""),
                    app.ChannelCustomType(chatChannel?.channelType ?: ""),
                    chatChannel?.let { app.ChannelMemberCount(it.memberCount) },
                    app.IsAdmin(chatChannel?.isUserOperator ?: false),
                    app.MediaType(mediaType),
                    null,
                    app.SearchKeyword(searchKeyword),
                    o.SearchResultCount(resultCount),
                    app.SearchType(searchType),
                ),
            )
        }
    }

    fun sendUrlClickEvent(url: String, isInternal: Boolean, source: String) {
        // The action receives the URL, the source, the internal flag and this helper.
        TrackingExecutor.execute(UrlClickAction(url, source, isInternal, this))
    }

    fun sendGroupShareEvent(source: String) {
        TrackingExecutor.execute {
            // The channel name is passed as a nullable value without a fallback. The other channel
            // values fall back to false, "", -1 and "".
            ChatEventSender.trackGroupShared(
                feature,
                chatChannel?.channelName,
                chatChannel?.isUserOperator ?: false,
                source,
                chatChannel?.channelType ?: "",
                chatChannel?.memberCount ?: -1,
                chatChannel?.channelUrl ?: "",
            )
        }
    }

    fun trackFullProfileEvent(source: String) {
        // Builds a FullProfileAction from the source and this helper.
        TrackingExecutor.execute(FullProfileAction(source, this))
    }

    fun sendMuteEvent(errorFlag: Boolean) {
        // The error flag and this helper go into a MuteAction for the executor.
        TrackingExecutor.execute(MuteAction(errorFlag, this))
    }

    fun sendUserRemovedEvent(userId: String) {
        TrackingExecutor.execute {
            // The removed user's id is parsed, so "301" gives 301 and non-numeric text gives -1.
            // "group_chat" is a fixed value. Missing channel values fall back to "", -1, "" and
            // false.
            ChatEventSender.trackUserRemoved(
                feature,
                "group_chat",
                userId.toLongOrNull() ?: -1L,
                chatChannel?.channelUrl ?: "",
                chatChannel?.memberCount ?: -1,
                chatChannel?.channelType ?: "",
                chatChannel?.isUserOperator ?: false,
            )
        }
    }

    fun sendUserRemoveInitiatedEvent(userId: String) {
        TrackingExecutor.execute {
            // Same arguments and fallbacks as the removal event, sent through the remove-initiated
            // call.
            ChatEventSender.trackUserRemoveInitiated(
                feature,
                "group_chat",
                userId.toLongOrNull() ?: -1L,
                chatChannel?.channelUrl ?: "",
                chatChannel?.memberCount ?: -1,
                chatChannel?.channelType ?: "",
                chatChannel?.isUserOperator ?: false,
            )
        }
    }

    fun trackGroupLeaderboardButtonClicked(
        source: String,
        glRank: Int?,
        glStatus: String?,
        tourId: Int?,
        rankChange: RankChange?,
        slotPosition: Int,
        selection: String,
    ) {
        TrackingExecutor.execute {
            // A null rank or tour id is sent as 0, not -1. rankChange is reported by its enum
            // name, or "" when null.
            feature.trackEvent(
                GroupLeaderboardEvent(
                    ChannelUrl(chatChannel?.channelUrl ?: ""),
                    ChannelType(chatChannel?.channelType ?: ""),
                    MemberCount(chatChannel?.memberCount ?: -1),
                    GlRank(glRank ?: 0),
                    GlStatus(glStatus ?: ""),
                    OperatorFlag(chatChannel?.isUserOperator ?: false),
                    RankChangeValue(rankChange?.name ?: ""),
                    Selection(selection),
                    SlotPosition(slotPosition),
                    Source(source),
                    TourId(tourId ?: 0),
                ),
            )
        }
    }

    fun trackGlPodiumClicked() {
        TrackingExecutor.execute {
            // Carries only the channel URL and member count, wrapped in ChannelUrlString and
            // ChannelMemberCountInt.
            feature.trackEvent(
                GlPodiumEvent(
                    ChannelUrlString(chatChannel?.channelUrl ?: ""),
                    ChannelMemberCountInt(chatChannel?.memberCount ?: -1),
                ),
            )
        }
    }

    fun trackViewAllClicked() {
        TrackingExecutor.execute {
            // Only URL and member count, with fallbacks "" and -1.
            feature.trackEvent(
                ViewAllEvent(
                    ChannelUrl(chatChannel?.channelUrl ?: ""),
                    MemberCount(chatChannel?.memberCount ?: -1),
                ),
            )
        }
    }

    fun trackScrolledEvent() {
        TrackingExecutor.execute {
            // The same two fields as the view-all event, under a different event class.
            feature.trackEvent(
                ScrolledEvent(
                    ChannelUrl(chatChannel?.channelUrl ?: ""),
                    MemberCount(chatChannel?.memberCount ?: -1),
                ),
            )
        }
    }

    fun trackGlBandLoaded(SlotsFilled: Int, viewAllLoaded: Boolean) {
        TrackingExecutor.execute {
            // Takes no member count, admin flag or type from the channel; only the URL is read.
            feature.trackEvent(
                GlBandLoadedEvent(
                    app.ChannelUrl(chatChannel?.channelUrl ?: ""),
                    app.SlotsFilledCount(SlotsFilled),
                    app.ViewAllLoadedFlag(viewAllLoaded),
                ),
            )
        }
    }

    fun trackMessageRequestInteractedEvent(
        selectedValue: String,
    ) {
        TrackingExecutor.execute {
            // Only the selected value and the channel URL are filled. Every other positional
            // argument is null.
            ChatEventSender.trackMessageRequestInteracted(
                feature,
                null,
                selectedValue,
                null,
                null,
                chatChannel?.channelUrl ?: "",
            )
        }
    }

    fun trackMessageRequestConfirmationPopUpEvent(
        selectedValue: String,
        confirmationType: String,
        source: String,
    ) {
        TrackingExecutor.execute {
            // The selection, source, channel URL and confirmation type are placed by position. All
            // other arguments are null.
            ChatEventSender.trackConfirmationPopUp(
                feature,
                selectedValue,
                null,
                source,
                null,
                null,
                null,
                null,
                chatChannel?.channelUrl ?: "",
                null,
                null,
                null,
                null,
                confirmationType,
            )
        }
    }

    fun sendMessageCTAClickedEvent(status: MyConnectionStatus?, flow: String) {
        // Hands the connection status, which may be null, the flow and this helper to a
        // MessageCTAClickedAction.
        TrackingExecutor.execute(MessageCTAClickedAction(status, flow, this))
    }

    fun trackFollowButtonClickedEvent(userType: String) {
        TrackingExecutor.execute {
            // For one-to-one channels, the opponent id is passed as its raw string, not parsed.
            // Group channels and a missing channel give null.
            val opponentUserId = if (chatChannel?.isGroupChannel == false) {
                (chatChannel as? IOneToOneChatChannel)?.opponent?.userId
            } else {
                null
            }
            // "DM_Accepted" and the FOLLOWING status name are fixed values. URL, member count and
            // type are passed as nullable values without a fallback.
            ChatEventSender.trackFollowClicked(
                feature,
                "DM_Accepted",
                opponentUserId,
                chatChannel?.channelUrl,
                chatChannel?.memberCount,
                chatChannel?.channelType,
                chatChannel?.isUserOperator ?: false,
                0,
                SocialHelper.ConnectionStatus.FOLLOWING.name,
                userType,
            )
        }
    }

    fun sendGifLoadingFailedEvent(mediaId: String, reason: String) {
        TrackingExecutor.execute {
            feature.trackEvent(
                NewEvents("MediaLoaded").apply {
                    addProperty("result", "failed")
                    addProperty("media_type", "gifs")
                    addProperty("media_url", mediaId)
                    addProperty("errorMessage", reason)
                },
            )
        }
    }

    fun trackCreateContestButtonTappedEvent(source: String, isSportConfigured: Boolean?) {
        // The action receives the source, this helper and the nullable sport-configured flag.
        TrackingExecutor.execute(CreateContestButtonTappedAction(source, this, isSportConfigured))
    }

    fun sendGroupAdminConfirmationPopupEvent(selection: String, confirmationType: String) {
        TrackingExecutor.execute {
            // The same ChatEventSender call as the message-request popup, but the source is fixed
            // to "chat_window" and the selection comes from the caller.
            ChatEventSender.trackConfirmationPopUp(
                feature,
                selection,
                null,
                "chat_window",
                null,
                null,
                null,
                null,
                chatChannel?.channelUrl ?: "",
                null,
                null,
                null,
                null,
                confirmationType,
            )
        }
    }

    fun sendGroupAdminChangedEvent(selection: String, otherUserId: String) {
        // Bundles the other user's id, this helper and the selection into a
        // GroupAdminChangedAction.
        TrackingExecutor.execute(GroupAdminChangedAction(otherUserId, this, selection))
    }

    fun sendGroupAdminFlowErrorEvent(
        selection: String,
        otherUserId: String,
        errorCode: String,
        errorMessage: String,
    ) {
        TrackingExecutor.execute {
            // errorCode is converted with toInt and otherUserId with toLong, so both are expected
            // to be numeric text. For example, "403" becomes 403. The source is fixed to
            // "chat_window".
            feature.trackEvent(
                GroupAdminFlowErrorEvent(
                    ChannelUrlString(chatChannel?.channelUrl ?: ""),
                    `TypedValues$MotionScene`(errorCode.toInt()),
                    `TypedValues$CycleType`(errorMessage),
                    OtherUserIdValue(otherUserId.toLong()),
                    SelectionValue(selection),
                    `Dimension$Type`("chat_window"),
                ),
            )
        }
    }

    fun sendMessageLongPressEvent(messageId: Long, messageType: String, senderId: String?) {
        TrackingExecutor.execute {
            // Member count falls back to 0. The message id and both user ids are sent as text. The
            // opponent comes from the cast alone, so a missing, non-one-to-one or non-numeric
            // opponent is reported as "-1". A null or non-numeric senderId is also reported as
            // "-1".
            feature.trackEvent(
                MessageLongPressEvent(
                    app.ChannelUrlProperty(chatChannel?.channelUrl ?: ""),
                    app.ChannelCustomTypeProperty(chatChannel?.channelType ?: ""),
                    app.MemberCountProperty(chatChannel?.memberCount ?: 0),
                    app.IsAdminProperty(chatChannel?.isUserOperator ?: false),
                    app.MessageIdProperty(messageId.toString()),
                    app.MessageTypeProperty(messageType),
                    app.OtherUserIdProperty(
                        ((chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1L).toString(),
                    ),
                    app.SenderIdProperty((senderId?.toLongOrNull() ?: -1L).toString()),
                ),
            )
        }
    }

    fun sendMessageDoubleTappedEvent(messageId: Long, messageType: String, senderId: String?) {
        TrackingExecutor.execute {
            // Has no other-user field. The sender is parsed and turned back into text, with "-1"
            // for null or non-numeric input. Member count falls back to 0.
            feature.trackEvent(
                MessageDoubleTappedEvent(
                    app.ChannelRef(chatChannel?.channelUrl ?: ""),
                    app.ChannelType(chatChannel?.channelType ?: ""),
                    app.ChannelMembers(chatChannel?.memberCount ?: 0),
                    app.AdminFlag(chatChannel?.isUserOperator ?: false),
                    app.MessageRef(messageId.toString()),
                    shared.MessageType(messageType),
                    app.SenderRef((senderId?.toLongOrNull() ?: -1L).toString()),
                ),
            )
        }
    }

    fun sendChatReactionSelectedEvent(
        messageId: Long,
        messageType: String,
        senderId: String?,
        reactionId: String,
    ) {
        TrackingExecutor.execute {
            // The message id is sent as text and the sender as a Long, with -1 for null or
            // non-numeric input. Only the URL and admin flag are read from the channel.
            feature.trackEvent(
                ReactionSelectedEvent(
                    app.ChannelUrl(chatChannel?.channelUrl ?: ""),
                    app.IsAdmin(chatChannel?.isUserOperator ?: false),
                    app.MessageId(messageId.toString()),
                    shared.MessageType(messageType),
                    o.ReactionId(reactionId),
                    o.SenderId(senderId?.toLongOrNull() ?: -1L),
                ),
            )
        }
    }

    fun sendReactionMenuDismissedEvent() {
        TrackingExecutor.execute {
            // Carries only the channel URL, or "" when no channel is set.
            feature.trackEvent(ReactionMenuDismissedEvent(ChannelUrl(chatChannel?.channelUrl ?: "")))
        }
    }

    fun sendChatReactionAddedEvent(
        messageId: Long,
        reactionCount: Int,
        senderId: String?,
        reactionId: String,
        source: String,
    ) {
        TrackingExecutor.execute {
            // The message id stays a Long here. The reaction count is passed as given. A null or
            // non-numeric sender becomes -1.
            feature.trackEvent(
                ReactionAddedEvent(
                    ChannelUrl(chatChannel?.channelUrl ?: ""),
                    MessageId(messageId),
                    ReactionCount(reactionCount),
                    ReactionId(reactionId),
                    SenderIdLong(senderId?.toLongOrNull() ?: -1L),
                    Source(source),
                ),
            )
        }
    }

    fun sendChatReactionRemovedEvent(
        messageId: Long,
        reactionCount: Int,
        senderId: String?,
        reactionId: String,
        source: String,
    ) {
        TrackingExecutor.execute {
            // Identical in shape to the reaction-added event, but wrapped in ReactionRemovedEvent.
            feature.trackEvent(
                ReactionRemovedEvent(
                    ChannelUrl(chatChannel?.channelUrl ?: ""),
                    MessageId(messageId),
                    ReactionCount(reactionCount),
                    ReactionId(reactionId),
                    SenderIdLong(senderId?.toLongOrNull() ?: -1L),
                    Source(source),
                ),
            )
        }
    }

    fun sendChatReactionEditedEvent(
        messageId: Long,
        senderId: String?,
        prevReactionId: String?,
        newReactionId: String,
        source: String,
    ) {
        TrackingExecutor.execute {
            // A null previous reaction is sent as "", for example when no reaction existed before
            // the edit. The message id is sent as text.
            feature.trackEvent(
                ReactionEditedEvent(
                    app.ChannelUrl(chatChannel?.channelUrl ?: ""),
                    app.MessageId(messageId.toString()),
                    app.NewReactionId(newReactionId),
                    app.PreviousReactionId(prevReactionId ?: ""),
                    o.SenderId(senderId?.toLongOrNull() ?: -1L),
                    app.EventSource(source),
                ),
            )
        }
    }

    fun sendChatReactionFailedEvent(
        messageId: Long,
        selection: String,
        reactionId: String,
        source: String,
        errorCode: String,
        errorMessage: String,
    ) {
        TrackingExecutor.execute {
            // The error code is parsed and turned back into text, so "404" stays "404" and "E42"
            // becomes "-1".
            feature.trackEvent(
                ReactionFailedEvent(
                    app.ChannelUrl(chatChannel?.channelUrl ?: ""),
                    app.ErrorCode((errorCode.toIntOrNull() ?: -1).toString()),
                    app.ErrorMessage(errorMessage),
                    app.MessageId(messageId.toString()),
                    o.ReactionId(reactionId),
                    app.ReactionSelection(selection),
                    app.ReactionSource(source),
                ),
            )
        }
    }

    fun sendChatReactionLongPressEvent(messageId: Long, senderId: String?) {
        TrackingExecutor.execute {
            // Carries only the URL, the message id and the sender, with -1 for a null or
            // non-numeric sender.
            feature.trackEvent(
                ReactionLongPressEvent(
                    ChannelUrl(chatChannel?.channelUrl ?: ""),
                    MessageId(messageId),
                    SenderIdLong(senderId?.toLongOrNull() ?: -1L),
                ),
            )
        }
    }

    fun sendMesageCopiedEvent(iMessage: IMessage) {
        TrackingExecutor.execute {
            // The admin flag comes from the isChannelAdmin getter. The other user is looked up
            // only for a channel that is explicitly not a group, and is otherwise reported as
            // "-1".
            feature.trackEvent(
                MessageCopiedEvent(
                    app.ChannelRef(chatChannel?.channelUrl ?: ""),
                    app.ChannelType(chatChannel?.channelType ?: ""),
                    app.ChannelMembers(chatChannel?.memberCount ?: -1),
                    app.AdminFlag(isChannelAdmin ?: false),
                    shared.MessageType(
                        when {
                            // The order of the branches matters. A file message is always "image".
                            // A text message is "url" only when it has a link preview and its text
                            // lacks the mask. Masked text with a preview falls through to "text".
                            // So does a text message whose message is null, because contains then
                            // yields null, not false. Any other message type gives "".
                            iMessage is FileMessage -> "image"
                            // Masked text is not reported as a link.
                            iMessage is TextMessage && iMessage.linkPreview != null &&
                                iMessage.message?.contains("****") == false -> "url"
                            iMessage is TextMessage -> "text"
                            else -> ""
                        },
                    ),
                    app.UserRef(
                        if (chatChannel?.isGroupChannel == false) {
                            (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1L
                        } else {
                            -1L
                        }.toString(),
                    ),
                    app.SenderRef((iMessage.senderId?.toLongOrNull() ?: -1L).toString()),
                ),
            )
        }
    }

    /**
     * For a one-to-one channel with opponent id "8812", this gives 8812. A group channel, a
     * missing channel, a missing opponent or a non-numeric id all give null, which callers turn
     * into -1.
     */
    internal val otherUserId: Long?
        get() {
            return if (chatChannel?.isGroupChannel == false) {
                (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
            } else {
                null
            }
        }

    /**
     * Null when no channel is set. It is read by the reply-initiated event, and it is shadowed by
     * the channelUrl parameter in the failure events.
     */
    val channelUrl: String?
        get() = chatChannel?.channelUrl

    /**
     * Null when no channel is set. Callers replace null with -1.
     */
    val channelMemberCount: Int?
        get() = chatChannel?.memberCount

    /**
     * The channel's custom type, or null when no channel is set.
     */
    val channelType: String?
        get() = chatChannel?.channelType

    /**
     * Mirrors isUserOperator, and is null when no channel is set. Callers replace null with false.
     */
    val isChannelAdmin: Boolean?
        get() = chatChannel?.isUserOperator
}
