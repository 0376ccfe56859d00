package com.app.dream11.chat.presenters

import android.view.MotionEvent
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IAutomaticContestCard
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.models.ChatReactionAlignment
import com.app.dream11.chat.models.MessageLongClickOptions
import com.app.dream11.chat.models.ReactionViewPositionData
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.model.FlowState
import com.app.dream11.social.flowstates.FullImageFlowState
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11Pro.R
import common.BasePresenter
import common.ChatMenuItem
import common.ChatMessageOptionsHandler
import common.ChatViewEvent
import common.ChatWindowStateHandler
import common.DeepLinkingFeature
import common.EventStream
import common.FlowStateUrlResolver
import common.ResourceProvider
import common.SocialFeature
import common.StreamConsumer
import common.StreamSubscription
import common.TextMessageExtras
import common.TimestampFormatter
import common.UiSchedulers
import common.WorkerSchedulers

abstract class BaseChatWindowPresenter<T : IChattableVM> protected constructor(
    private val chatFeature: IChatFeature,
    private val deepLinkingFeature: DeepLinkingFeature,
    private val socialFeature: SocialFeature,
    private val resourceProvider: ResourceProvider,
    private val chatEventHelper: ChatEventHelper,
    internal val chatWindowMessagingHelper: ChatWindowMessagingHelper
) : BasePresenter<T>(),
    IChatWindowHandler, IMessageHandler,
    ChatMessageOptionsHandler, GroupChatSwipeController.IMessageSwipeHandler,
    DreamRecyclerView.Listener, IChatInputBarHandler, ChatWindowStateHandler,
    IReactionBottomSheetListener {
    internal var chatChannel: IChatChannel? = null
    private var currentUrl: String? = null
    internal var isPaginationMessageLoadingInProgress = false
    private var longPressedMessage: ChatMessageVM? = null
    private var urlPreviewDisposable: StreamSubscription? = null
    private var user: IChatUser? = null
    private var chatBackgroundTimestamp: Long = 0

    open fun getSourceNameForEvents(): String {
        return getSourceNameFromFlowState()
    }

    fun getFlowStateForUrl(url: String): EventStream<FlowState> {
        var result: EventStream<FlowState>
        // Links to the app's own site are resolved through deep linking
        result = if (url.contains("https://www.sportsapp.example/")) {
            deepLinkingFeature.getDeepLinkFlowState(url).subscribeOn(WorkerSchedulers.io())
                .observeOn(UiSchedulers.mainThread())
        } else {
            EventStream.just<FlowState>(FlowStateUrlResolver.getFlowStateOrUrl(url, ""))
        }
        return result
    }

    fun resetUrlData() {
        // Clears the shown preview and stops any preview request still in flight.
        getChatInpurbarVM().currentUrlPreview.set(null)
        currentUrl = null
        if (urlPreviewDisposable != null) {
            urlPreviewDisposable!!.dispose()
        }
    }

    fun updateTypingStatus(chatWindowVM: BaseChatWindowVM, typingMembers: List<String>) {
        if (!typingMembers.isEmpty()) {
            // The member count picks the plural form, e.g. one typing member gives the singular
            // string.
            chatWindowVM.setTypingIndicatorText(
                resourceProvider.getQuantityString(
                    R.plurals.typing_indicator_text,
                    typingMembers.size,
                    getTypingIndicatorText(typingMembers)
                )
            )
        } else {
            // An empty list clears the indicator.
            chatWindowVM.setTypingIndicatorText("")
        }
    }

    private fun getTypingIndicatorText(typingMembers: List<String>): String {
        return chatWindowMessagingHelper.getTypingIndicator(typingMembers, resourceProvider)
    }

    override fun onSendTextMessageRequested(message: String, extras: TextMessageExtras?) {
        // Blank input is not sent and leaves the saved draft as it is.
        if (!message.isBlank()) {
            sendTextMessage(message, extras)
            if (chatChannel != null) {
                // The draft is cleared only after a message was sent.
                chatChannel!!.setMessageDraft("")
            }
        }
    }

    val screenNameFromFlowState: String
        get() {
            val flowState: FlowState? = flowState
            var screenName = ""
            // Empty when there is no flow state or no "screen" extra; a non-String extra makes the
            // cast throw.
            if (flowState != null && flowState.containsKey("screen")) {
                val obj: String = flowState.getExtra("screen") as String
                screenName = obj
            }
            return screenName
        }

    // Remembers when the chat went to the background and keeps any typed text as a draft
    fun onStop() {
        chatBackgroundTimestamp = System.currentTimeMillis()
        saveUnsentMessagesIfAny()
    }

    private fun saveUnsentMessagesIfAny() {
        if (chatChannel != null) {
            // A null typed text is saved as an empty draft, which overwrites any earlier draft.
            val message: String = getChatInpurbarVM().typedText ?: ""
            chatChannel!!.setMessageDraft(message)
        }
    }

    override fun onChatImageClicked(imagePath: String, message: IMessage) {
        val senderName: String = message.senderName
        // The relative timestamp and the readable timestamp are joined with ", ".
        val timeStamp: String = String.format(
            "%s, %s",
            TimestampFormatter
                .formatTimestamp(
                    message.messageTimestamp,
                    resourceProvider.getString(R.string.yesterday),
                    resourceProvider.getString(R.string.just_now)
                ),
            message.readableTimestamp
        )
        val text = message.message
        val fullImageFlowState = FullImageFlowState(imagePath, senderName, timeStamp, text)
        chatEventHelper.sendImageOpenedEvent(message.senderId)
        // This event is posted before the navigation event to the full image screen.
        postDataViewEvent(ChatViewEvent(31, null))
        postDataViewEvent(ChatNavigationEvent(11, fullImageFlowState))
    }

    val chatSource: String
        get() =
            if (this is OneToOneChatWindowPresenter) "DM" else "group_chat"

    override fun onMessageDoubleTapped(messageVM: ChatMessageVM, motionEvent: MotionEvent) {
        // Double taps are ignored unless the H2h flag is on, and then open the same options as a
        // long press.
        if (socialFeature.isChatListH2hEnabled) {
            longPressedMessage = messageVM
            chatEventHelper.sendMessageDoubleTappedEvent(
                messageVM.iMessage.messageId, messageVM.iMessage.customType,
                messageVM.iMessage.senderId
            )
            handleLongPress(messageVM, motionEvent)
        }
    }

    override fun onMessageLongClicked(messageVM: ChatMessageVM, motionEvent: MotionEvent) {
        longPressedMessage = messageVM
        sendMessageLongClickedEvent(messageVM)
        handleLongPress(messageVM, motionEvent)
    }

    fun sendMessageLongClickedEvent(messageVM: ChatMessageVM) {
        chatEventHelper.sendMessageLongPressEvent(
            messageVM.iMessage.messageId, messageVM.iMessage.customType,
            messageVM.iMessage.senderId
        )
    }

    fun handleLongPress(messageVM: ChatMessageVM, motionEvent: MotionEvent) {
        val iMessage: IMessage = messageVM.iMessage
        val isAdminOrAutomaticMessage: Boolean =
            iMessage is IAutomaticContestCard || iMessage is IAdminTemplateMessage
        val messageContainsTeamShare = iMessage is TeamShareCardMessage
        val templateMatchedOrMyTeam =
            iMessage is IContestCardMessage || iMessage is IGifStickerMediaMessage
        var showReply = false
        // Replies need a sent message and are never offered in a DM that uses canned text.
        if (!isOneToOneChannelWithCannedText() && iMessage.messageState == ChatMessageState.SENT) {
            var isGroupChannel =
                chatChannel != null && chatChannel!!.isGroupChannel
            // Outside an open group chat, replies are only offered in eligible DMs
            if (!isGroupChannel || isUserBannedFromSendingMessage) {
                if (chatChannel is IOneToOneChatChannel) {
                    val oneToOneChatChannel: IOneToOneChatChannel =
                        chatChannel as IOneToOneChatChannel
                    isGroupChannel = shouldShowReplyForDmMessage(oneToOneChatChannel)
                } else {
                    isGroupChannel = false
                }
            }
            // Admin and automatic messages never get a reply option.
            showReply = !isAdminOrAutomaticMessage && isGroupChannel
        }
        var showCopy = false
        if (!isOneToOneChannelWithCannedText() && !templateMatchedOrMyTeam && !isAdminOrAutomaticMessage) {
            // && binds tighter than ||: copy is shown for a non-empty plain message, or for a team
            // share whose caption is not blank.
            showCopy = !FlowStateUrlResolver.isNullOrEmpty(iMessage.message) && !messageContainsTeamShare ||
                    messageContainsTeamShare &&
                    !(iMessage as TeamShareCardMessage).teamShareCard?.caption.isNullOrBlank()
        }
        var showReport = false
        // Own messages are never reportable, and in DMs reporting also needs the DM report flag.
        if (!templateMatchedOrMyTeam && !isAdminOrAutomaticMessage && !messageVM.isSentBySelf && isFeatureFlagEnable) {
            showReport = !messageContainsTeamShare ||
                    !(iMessage as TeamShareCardMessage).teamShareCard?.caption.isNullOrBlank()
        }
        var showUseThisTeam = false
        if (messageContainsTeamShare && !messageVM.isSentBySelf && socialFeature.isTeamShareEnabled) {
            val teamShareCardVm: TeamShareCardVm? = messageVM.dynamicTeamShareCard
            // A missing card VM or an unset pre-round-lock value counts as false.
            showUseThisTeam = teamShareCardVm?.isPreRoundLock()?.get() == true
        }
        if (socialFeature.isChatListH2hEnabled) {
            // Any running animation on the message is stopped before the highlight is set.
            if (messageVM.objectAnimator != null) {
                messageVM.objectAnimator!!.cancel()
            }
            messageVM.isMessageHighlight.set(true)
            getChatWindowVM().longPressOption.set(
                ReactionViewPositionData(
                    motionEvent,
                    if (messageVM.iMessage is IAdminTemplateMessage ||
                        messageVM.iMessage is IAutomaticContestCard
                    ) ChatReactionAlignment.CENTER else if (messageVM.isSentBySelf) ChatReactionAlignment.RIGHT else ChatReactionAlignment.LEFT
                )
            )
            getChatWindowVM().shouldShowReaction.set(true)
            val messageLongClickOptions =
                MessageLongClickOptions(
                    showReply, showCopy, showReport, showUseThisTeam
                )
            postDataViewEvent(ChatViewEvent(1001, messageLongClickOptions))
        } else {
            // Without the H2h flag the older popup menu is used instead of the reaction view.
            openLongClickPopUP(messageVM, showReply, showCopy, showReport, showUseThisTeam)
        }
    }

    private fun openLongClickPopUP(
        messageVM: ChatMessageVM,
        showReply: Boolean,
        showCopy: Boolean,
        showReport: Boolean,
        showUseThisTeam: Boolean
    ) {
        val chatMenuItems: MutableList<ChatMenuItem> =
            mutableListOf<ChatMenuItem>()
        // Menu order is reply, use this team, copy, report; the reply item carries the message VM,
        // the others the raw message.
        if (showReply) {
            chatMenuItems.add(
                ChatMenuItem(
                    23, resourceProvider.getString(R.string.reply),
                    R.drawable.ic_vector_reply_message, messageVM, this
                )
            )
        }
        if (showUseThisTeam) {
            chatMenuItems.add(
                ChatMenuItem(
                    41,
                    resourceProvider.getString(R.string.use_this_team),
                    R.drawable.ic_use_this_team, messageVM.iMessage, this
                )
            )
        }
        if (showCopy) {
            chatMenuItems.add(
                ChatMenuItem(
                    17, resourceProvider.getString(R.string.copy),
                    R.drawable.ic_vector_copy_message, messageVM.iMessage, this
                )
            )
        }
        if (showReport) {
            chatMenuItems.add(
                ChatMenuItem(
                    18, resourceProvider.getString(R.string.report),
                    R.drawable.ic_vector_report_problem_circle, messageVM.iMessage, this
                )
            )
        }
        // No event is posted when no option applies.
        if (!chatMenuItems.isEmpty()) {
            postDataViewEvent(ChatViewEvent(10, chatMenuItems))
        }
    }

    private fun shouldShowReplyForDmMessage(oneToOneChatChannel: IOneToOneChatChannel): Boolean {
        return oneToOneChatChannel.isDM && oneToOneChatChannel.isOpponentInJoinedState && oneToOneChatChannel.amInJoinedState && !isUserBannedFromSendingMessage
    }

    private val isFeatureFlagEnable: Boolean
        get() =
            if (chatChannel is IOneToOneChatChannel) chatFeature.isReportMessageEnableInDM else true
    private val isUserBannedFromSendingMessage: Boolean
        get() {
            // With no channel the user is treated as not muted.
            return if (chatChannel != null) chatChannel!!.isUserMuted else false
        }

    override fun onReplyMessageClicked(messageType: String, replyMessage: ReplyMessage) {
        hideUnreadCountText()
        val msgsIndexPair: Pair<Int, ChatMessageVM?> =
            chatWindowMessagingHelper.getMessageIndex(
                getChatWindowVM().getMessages(),
                replyMessage.createdAt
            )
        // An index of -1 means the parent message is not among the loaded messages.
        if (msgsIndexPair.first != -1) {
            scrollToPosition(msgsIndexPair.first)
            msgsIndexPair.second?.setMessageHighLightNeeded(true)
        } else {
            // The parent message is not loaded yet, so fetch the page around it
            if (!isPaginationMessageLoadingInProgress) {
                fetchParentMessagePageAndHighlight(getChatWindowVM(), replyMessage.createdAt)
            }
        }
        chatEventHelper.trackParentMessageClickedEvent(messageType, replyMessage)
    }

    fun fetchParentMessagePageAndHighlight(
        chatWindowVM: BaseChatWindowVM,
        createdAt: Long
    ) {
        if (chatChannel != null) {
            // The fetch does nothing without a channel, and an unknown user is passed as an empty
            // id.
            chatWindowMessagingHelper.fetchPreviousNextAndSpecifiedMessage(
                chatChannel!!,
                createdAt,
                this,
                user?.getUserId() ?: "",
                resourceProvider,
                socialFeature.initSettings
            )
                .doOnSubscribe {
                    isPaginationMessageLoadingInProgress = true
                    chatWindowVM.topPaginationVM.setLoading(true)
                    postDataViewEvent(ChatViewEvent(26, null))
                }.doOnNext(
                    FetchParentMessageStep2(chatWindowVM)
                )
                .doAfterNext(
                    FetchParentMessageStep3(chatWindowVM)
                )
                .subscribe(
                    FetchParentMessageStep4(createdAt, chatWindowVM)
                ) { throwable: Throwable -> onMessageLoadFailure(throwable) }
        }
    }

    internal fun scrollToPosition(position: Int) {
        postDataViewEvent(ChatViewEvent(21, position))
    }

    internal inner class FetchParentMessageStep2 (private val chatViewModel: BaseChatWindowVM) :
        StreamConsumer<Any> {
        @Throws(Exception::class)
        override fun accept(res: Any) {
            isPaginationMessageLoadingInProgress = false
            chatViewModel.topPaginationVM.setLoading(false)
        }

    }

    internal inner class FetchParentMessageStep3 (private val chatViewModel: BaseChatWindowVM) :
        StreamConsumer<Any?> {
        @Throws(Exception::class)
        override fun accept(res: Any?) {
            chatViewModel.topPaginationVM.setHasMoreData(true)
            hideUnreadCountText()
        }

    }

    internal inner class FetchParentMessageStep4 (
        private val createdAt: Long,
        private val chatViewModel: BaseChatWindowVM
    ) : StreamConsumer<MutableList<ChatMessageVM>> {
        /**
         * The page is inserted at position 0, so an index within the fetched page is also its
         * position in the window.
         */
        override fun accept(chatMessageVMS: MutableList<ChatMessageVM>) {
            scrollToPosition(
                chatWindowMessagingHelper.getMessageIndex(
                    chatMessageVMS,
                    createdAt
                ).first
            )
            val highlightedMsgInd: Pair<Int?, ChatMessageVM?> =
                chatWindowMessagingHelper.getMessageIndex(
                    chatMessageVMS,
                    createdAt
                )
            highlightedMsgInd.second?.setMessageHighLightNeeded(true)
            // Prepending keeps already loaded messages after the fetched page.
            chatViewModel.addMessages(0, chatMessageVMS)
            hideUnreadCountText()
        }

    }
}
