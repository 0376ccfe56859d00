package com.app.dream11.chat.presenters

import com.app.dream11.R
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.serialize
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.chat.viewmodels.ReplyToMessageVM
import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.ErrorModel
import com.app.dream11.teamselection.CreateTeamFlowState
import com.app.dream11.ui.DreamRecyclerView
import com.garmeza.feature.react.ReactRoute
import common.BasePresenter
import common.ChatDataViewEvent
import common.ChatSourceInfo
import common.IChatBaseHandler
import common.IChatEventHandler
import common.PopupMenu
import common.ResourceProvider
import common.SocialFeature
import o.findFocus
import o.getOrCreateSpansFromViewTags
import o.requestStop

abstract class BaseChatWindowPresenter<T : IChattableVM> : BasePresenter<T>(), IChatWindowHandler, IMessageHandler,
    IChatEventHandler, GroupChatSwipeController.IMessageSwipeHandler, DreamRecyclerView.PopupItemClickListener,
    IChatInputBarHandler, IChatBaseHandler, IReactionBottomSheetListener {

    private var chatChannel: IChatChannel? = null
    private var user: IChatUser? = null
    private lateinit var chatFeature: IChatFeature
    private lateinit var socialFeature: SocialFeature
    private lateinit var resourceProvider: ResourceProvider
    private lateinit var chatEventHelper: ChatEventHelper

    /**
     * Only request-failed and ack-timeout errors show the server's own message. Any other
     * throwable, including an ErrorModel with another code, gets the generic text. The codes are
     * compared as strings against error.code.
     */
    fun onMessageLoadFailure(throwable: Throwable) {
        if (throwable is ErrorModel &&
            (throwable.error.code == chatFeature.getRequestFailedErrorCode().toString() ||
                    throwable.error.code == chatFeature.getAckTimeoutErrorCode().toString())
        ) {
            postError(throwable.error.message)
        } else {
            postError(resourceProvider.getString(R.string.error_something_went_wrong))
        }
    }

    open fun sendImageMessageToGroup(filePath: String, thumbnailUrl: String?) {
        // The typed text is cleared before the checks below, so it is discarded even when sending
        // is refused.
        getChatInpurbarVM().setTypedText("")
        // With no channel, no user or no connection, nothing is sent. The compressed file is
        // deleted here because the send chain that would otherwise clean it up is never built.
        if (chatChannel == null || user == null || !chatFeature.isConnected()) {
            chatFeature.deleteCompressedFile(filePath)
            postError(resourceProvider.getString(R.string.error_message_sending_failed_cc))
            return
        }

        chatChannel?.sendTypingEvent(false)
        val reply: ReplyToMessageVM? = getChatInpurbarVM().getCurrentReplyToMessage().get()
        val replyMessage: String? = reply?.replyToMessage?.serialize()
        // The reply type is used only when a reply target is set and it serializes to a non-null
        // string.
        val replyMessageType = if (replyMessage != null) "FILE_IMAGE_REPLY_MESSAGE" else "FILE_IMAGE"
        // The file is sent only after loadInitialMessagesObservable emits for this channel. The
        // emitted value itself is ignored.
        chatChannel?.let { channel ->
            compositeDisposable.`$values`(
                loadInitialMessagesObservable(channel)
                    .`ah$b` { _ -> channel.sendFileMessage(filePath, thumbnailUrl, replyMessageType, replyMessage) }
                    .Instrument(requestStop.`$values`())
                    .valueOf(getOrCreateSpansFromViewTags.`$values`())
                    .values { -> chatFeature.deleteCompressedFile(filePath) }
                    .values(
                        { handleMessageSentResponse(it) },
                        {
                            // A failed send shows the error state only when no messages are
                            // loaded, so an existing conversation stays visible.
                            getChatWindowVM().getShouldShowErrorState()
                                .set(getChatWindowVM().getMessages().isEmpty())
                        })
            )
        }
    }

    /**
     * Only an operator of a group channel counts as admin. A direct channel or a null channel
     * always gives false.
     */
    fun isCurrentUserAdmin() = chatChannel?.isGroupChannel() == true && chatChannel?.isUserOperator() == true

    fun onStartGroupLeaderboardClick() {
        showHideProgressBar(true)
        chatChannel?.channelUrl?.let {
            compositeDisposable.`$values`(
                socialFeature.getLeaderboardStatus(it)
                    .Instrument(requestStop.`$values`())
                    .valueOf(getOrCreateSpansFromViewTags.`$values`())
                    .`$values`(findFocus<Throwable> { error ->
                        showHideProgressBar(false)
                        postError(socialFeature.mapError(error))
                    })
                    .Instrument { response ->
                        showHideProgressBar(false)
                        // When recurring contests are not allowed, the limit-reached message is
                        // shown instead. Otherwise shouldShowNewGlTag picks between the info
                        // screen and the tour picker.
                        if (response.canCreateRecurringContests) {
                            if (socialFeature.shouldShowNewGlTag()) {
                                startAutomaticContestInfo()
                            } else {
                                startTourPicker()
                            }
                        } else {
                            postError(resourceProvider.getString(R.string.message_contest_limit_reached))
                        }
                    }
            )
        }
    }

    override fun onPopupItemClick(popupMenu: PopupMenu) {
        // This event is posted for every click, before the item is handled, including ids matched
        // by no branch below.
        postDataViewEvent(ChatDataViewEvent(11, null))
        when (popupMenu.itemId) {
            36 -> {
                chatEventHelper.trackCreateContestTypeSelected(
                    chatChannel?.channelUrl,
                    "singleContest",
                    "group_chat_window"
                )
                startCreateContestFlow()
            }

            35 -> onStartGroupLeaderboardClick()

            // These ids expect popupMenu.item to have the matching type. The reply id alone
            // accepts another type and then does nothing.
            41 -> onGetSharedTeamClicked(popupMenu.item as TeamShareCardMessage, "long_press")

            17 -> copyMessage(popupMenu.item as IMessage)

            23 -> (popupMenu.item as? ChatMessageVM)?.let { setMessageReply(it, "long_press") }

            18 -> showReportMessageAlert(popupMenu.item as IMessage)
        }
    }

    private fun openTeamCreate(model: TeamShareCardModel) {
        val source = ChatSourceInfo.getCurrentSource()
        // A null channel is treated as a direct chat, giving "chat_window", "dm_chat_window" and
        // the DM route.
        val isGroupChannel = chatChannel?.isGroupChannel() ?: false
        val chatSource = if (isGroupChannel) "group_chat_window" else "chat_window"
        val entityType = if (isGroupChannel) "group_chat_window" else "dm_chat_window"
        var reactRoute: ReactRoute = ReactRoute.DMChatWindow
        if (isGroupChannel) {
            reactRoute = ReactRoute.GroupChatWindow
        }
        // This starts a new team rather than an edit: teamId is -1 and isEdit is false.
        val flowState = CreateTeamFlowState(
            site = model.match.site,
            tournamentId = model.match.tour.id.toInt(),
            matchId = model.match.id,
            teamId = -1,
            flowType = AppConstants.CREATE_TEAM_FLOW_TYPE,
            isEdit = false,
            sourceNodeId = model.id,
            source = source,
            chatSource = chatSource,
            entityType = entityType,
            reactRoute = reactRoute
        )
        postDataViewEvent(ChatNavigationEvent(12, flowState))
    }


    fun trackReportCategorySelectedEvent(message: IMessage, reason: String) {
        chatEventHelper.trackReportCategorySelectedEvent(message, reason, isCurrentUserAdmin())
    }


    fun showReportMessageAlert(message: IMessage) {
        postDataViewEvent(ChatDataViewEvent(19, message))
        chatEventHelper.messageReportInitiatedEvent(message, isCurrentUserAdmin(), getChatSource())
    }

    fun reportAbuseMessage(
        message: IMessage,
        foulLanguageIndex: Int,
        reportReasonCategory: String,
        reason: String
    ) {
        compositeDisposable.`$values`(
            chatFeature.reportAbuseMessage(
                message.senderId?.toIntOrNull() ?: 0,
                foulLanguageIndex,
                reason,
                reportReasonCategory,
                chatChannel?.channelUrl ?: "",
                message.messageId.toString()
            )
                .InstrumentAction { _ -> showHideProgressBar(true) }
                .Instrument(requestStop.`$values`())
                .valueOf(getOrCreateSpansFromViewTags.`$values`())
                .`$values`(findFocus<Throwable> { showHideProgressBar(false) })
                .values { _ -> showHideProgressBar(false) }
                .values({ response ->
                    response.data?.reportMessage?.message?.let {
                        postSuccessMessage(it)
                    }
                }, { err
                -> postError(getLinkPreviewFeature().mapError(err)) })
        )
        // This is tracked as soon as the request is set up, without waiting for its result.
        chatEventHelper.trackMessageReportedEvent(message, reportReasonCategory, isCurrentUserAdmin())
    }

    private fun startTourPicker() {
        postDataViewEvent(ChatDataViewEvent(39, chatChannel?.channelUrl ?: ""))
        chatEventHelper.trackCreateContestTypeSelected(
            chatChannel?.channelUrl,
            "automaticContest",
            "group_chat_window"
        )
    }

    private fun startAutomaticContestInfo() {
        // Contest state is refreshed before navigating to the info screen.
        socialFeature.refreshContestState()
        postDataViewEvent(ChatDataViewEvent(38, chatChannel?.channelUrl ?: ""))
        chatEventHelper.trackCreateContestTypeSelected(
            chatChannel?.channelUrl,
            "automaticContest",
            "group_chat_window"
        )
    }

    fun copyMessage(iMessage: IMessage) {
        // A message with null text copies an empty string.
        chatFeature.copyGroupInfo(iMessage.message ?: "")
        chatEventHelper.sendMesageCopiedEvent(iMessage)
    }

    override fun onMessageSwiped(message: ChatMessageVM) {
        // Swipe and long-press both call setMessageReply. Only the source label differs.
        setMessageReply(message, "swipe")
    }
}
