package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.models.GifStickerMediaMessage
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.models.serialize
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import com.app.dream11.chat.sendbird.MessageEvent
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.ui.DreamRecyclerView
import io.reactivex.Observable
import o.BasePresenter
import o.ChatDateUtils
import o.DataViewEvent
import o.IChatCardHandler
import o.IResourceProvider
import o.ISheetHandler
import o.SocialFeature
import o.UrlPreview
import o.getBoundsInScreen
import o.getOrCreateSpansFromViewTags
import o.isChatListH2hEnabled
import o.requestStop

// Base presenter for chat windows: sending and receiving messages,
// message-sent events, error reporting and the initial message load.
abstract class BaseChatWindowPresenter<T : IChattableVM>:
    BasePresenter<T>(),
    IChatWindowHandler,
    IMessageHandler,
    IChatCardHandler,
    GroupChatSwipeController.IMessageSwipeHandler,
    DreamRecyclerView.ReactionViewTouches,
    IChatInputBarHandler,
    ISheetHandler,
    IReactionBottomSheetListener {
    var chatChannel: IChatChannel? = null
        protected set
    private var numberOfMessagesSent = 0
    private val chatFeature: IChatFeature = injector()
    private val chatEventHelper: ChatEventHelper = injector()
    private val chatWindowMessagingHelper: ChatWindowMessagingHelper = injector()
    private var user: IChatUser? = null
    private val socialFeature: SocialFeature = injector()
    private val resourceProvider: IResourceProvider = injector()

    private val pendingMessageVMMap: HashMap<String, ChatMessageVM> = hashMapOf()

    protected var isLastPageInMemory = false
    protected val messageMap = hashMapOf<Long, Long>()
    private var chatBackgroundTimestamp = -1L
    /**
     * Removes the pending bubble added on PENDING from its day's section. The map entry is dropped
     * even when no bubble was found, so a repeated error for the same localId does nothing.
     */
    fun onMessageSentError(message: IMessage) {
        pendingMessageVMMap[message.localId]?.let {
            val day: Long = ChatDateUtils.getDateSectionTimeStamp(message.messageTimestamp)
            val section = getChatWindowVM().getSection(ChatMessageSectionKey(day))
            getChatWindowVM().messages.removeItem(section, it)
        }
        pendingMessageVMMap.remove(message.localId)
    }

    fun addListOfMessages(
        messageList: List<ChatMessageVM>,
        listDirection: ListDirection,
        chatWindowVM: BaseChatWindowVM,
        shouldAlwaysScroll: Boolean,
    ) {
        // The helper also records each message's id against its timestamp in messageMap, which
        // checkForMessageChanges relies on.
        val currentMessageCount =
            chatWindowMessagingHelper.addListOfMessages(messageList, listDirection, chatWindowVM, messageMap)
        // INITIAL and forced loads jump to the bottom and hide the scroll button. Otherwise the
        // list scrolls only when the last page is loaded, to the old count plus the new messages.
        // For example, 40 shown and 3 added gives index 43. Otherwise the position is kept.
        when {
            listDirection == ListDirection.INITIAL -> {
                scrollToBottom()
                updateScrollBottomButtonVisibility(false)
            }
            shouldAlwaysScroll -> {
                scrollToBottom()
                updateScrollBottomButtonVisibility(false)
            }

            isLastPageInMemory -> scrollToBottom(currentMessageCount + messageList.size)
        }
    }

    fun subscribeForConnectionEvents(pageVM: BaseChatWindowVM): Boolean {
        return chatCompositeDisposable.`$values`(
            chatFeature.subscribeNetworkConnectionEventHandler()
                .values(
                    {
                        pageVM.shouldShowErrorState.set(false)
                        // After a reconnect the error state is cleared and reactions changed while
                        // offline are refetched.
                        checkForMessageChanges()
                    },
                    {
                        it.printStackTrace()
                    }
                )
        )
    }

    // Refreshes the reactions of loaded messages that changed since the chat went to the background.
    internal fun checkForMessageChanges() {
        // Nothing is fetched while disconnected or before init settings are ready. -1 means no
        // background timestamp was recorded.
        if (chatFeature.isConnected() && socialFeature.initSettings) {
            val updateTimestamp = chatBackgroundTimestamp
            if (updateTimestamp != -1L) {
                chatChannel?.let { channel ->
                    chatWindowMessagingHelper.fetchMessagesChanges(
                        channel,
                        updateTimestamp,
                        initSettings = socialFeature.initSettings
                    )
                        .Instrument(requestStop.`$values`())
                        .valueOf(getOrCreateSpansFromViewTags.`$values`())
                        .values(
                            { messages ->
                                messages.forEach { message ->
                                    messageMap[message.messageId]?.let { timestamp ->
                                        val chatMessageVM = chatWindowMessagingHelper
                                            .getMessageIndex(
                                                getChatWindowVM().messages,
                                                timestamp
                                            ).second
                                        // Reactions are replaced only when the server message
                                        // carries reaction data. A null result leaves the current
                                        // ones in place.
                                        chatMessageVM?.let { messageVM ->
                                            messageVM.iMessage.getReactionData(message.sendbirdBaseMessage)
                                                ?.let { reactionData ->
                                                    messageVM.reactions.list = reactionData
                                                }
                                        }
                                    }
                                }
                            },
                            {
                                it.printStackTrace()
                            }
                        )
                }
            }
        }
        // The timestamp is cleared on every call, even when no fetch ran, so a later call never
        // refetches from the same point.
        chatBackgroundTimestamp = -1L
    }

    private fun loadInitialMessagesObservable(channel: IChatChannel): Observable<Boolean> {
        getChatWindowVM().shouldShowErrorState.set(false)
        // With the last page already loaded, the load is skipped and true is emitted at once, so a
        // send does not wait on it.
        return if (!isLastPageInMemory) {
            this.getInitialMessageLoadObservable(channel)
                .values(getBoundsInScreen<List<ChatMessageVM>, Boolean> {
                    this.onInitialLoadMessageSuccess(it)
                    true
                })
        } else {
            Observable.just(true)
        }
    }

    final override fun sendTextMessage(message: String, provider: UrlPreview?) {
        // If there is no channel or user, or no connection, the send is dropped without feedback.
        if (chatChannel != null && user != null && chatFeature.isConnected()) {
            chatChannel!!.sendTypingEvent(false)
            // The custom type is chosen from the reply state before the initial load. The reply
            // payload is read again after the load, at send time.
            val replyMessage = getChatInpurbarVM().currentReplyToMessage.get()
                ?.replyToMessage?.serialize()
            val customType = if (replyMessage != null) {
                "REPLY_MESSAGE"
            } else {
                ""
            }
            getCompositeDisposable().`$values`(
                loadInitialMessagesObservable(chatChannel!!)
                    .`ah$b` {
                        val replyMessageForSendbird = getChatInpurbarVM().currentReplyToMessage.get()
                            ?.replyToMessage?.serialize()
                        chatChannel!!.sendTextMessage(message, provider, customType, replyMessageForSendbird)
                    }
                    .Instrument(requestStop.`$values`())
                    .valueOf(getOrCreateSpansFromViewTags.`$values`())
                    .values(
                        {
                            handleMessageSentResponse(it)
                        },
                        {
                            // The error state is shown only when there are messages on screen.
                            getChatWindowVM().shouldShowErrorState.set(getChatWindowVM().messages.isNotEmpty())
                        }
                    )
            )
        }
    }

    private fun handleMessageSentResponse(event: ChatChannelMessageEvent) {
        handleMessageSentEvent(event)
        // Only confirmed sends are counted and reported. PENDING and ERROR events are not.
        if (event.event == MessageEvent.MESSAGE_SENT) {
            numberOfMessagesSent++
            var customType = event.message?.customType ?: ""
            var mediaType = ""
            // GIF and sticker messages are reported under a fixed custom type, together with their
            // media type.
            if (event.message is GifStickerMediaMessage) {
                mediaType = (event.message as GifStickerMediaMessage).mediaType
                customType = "GIF_STICKER_MESSAGE"
            }
            chatEventHelper.sendMessageSentEvent(
                event.message?.messageId,
                customType,
                event.message?.message?.length ?: 0,
                (event.message?.message ?: "").isChatListH2hEnabled(),
                event.message?.parentMessage,
                mediaType,
                getContestChatType(),
                getSourceNameFromFlowState(),
                (event.message as? IContestCardMessage)?.contestCard?.match?.contestCardMetaInfo?.id
            )
        }
        // The reply target is cleared after every event, including PENDING and ERROR.
        getChatInpurbarVM().resetReplyMessage()
        if (event.event == MessageEvent.ERROR && event.error != null) {
            //HANDLE IMAGE UPLOADING FAILURE
            val errorModel = event.error!!
            // Image moderation is recognised only by this exact server text. Code 800180 is not
            // counted as an upload failure.
            if (errorModel.error.message == "Your image was detected as spam and removed. Please upload another image.") {
                chatEventHelper.trackChatImageModeratedEvent(getSourceFromFlowState())
            } else if (errorModel.error.code != "800180") {
                chatEventHelper.trackChatImageUploadFailedEvent(getSourceFromFlowState())
            }
            // Flood-protection errors are not shown to the user but are still reported below.
            if (errorModel.error.code != chatFeature.getFloodProtectionErrorCode().toString()) {
                postError(errorModel.error.msgText)
            }
            chatEventHelper.sendMessageSendingFailedEvent(
                event.error,
                ((this.flowState as? BaseChatFlowState)?.chatUrl)
            )
        }
    }

    fun getSourceNameFromFlowState(): String {
        // Only one-to-one and group flows carry screenOpenedFrom. Other flows report their own
        // flow state, or an empty string when there is none.
        return if (this.flowState is OneToOneChatFlowState ||
            this.flowState is GroupChatFlowState
        ) {
            (this.flowState as BaseChatFlowState).screenOpenedFrom
        } else {
            this.flowState?.flowState?.toString() ?: ""
        }
    }

    private fun getContestChatType(): String {
        return when (this.flowState) {
            is OneToOneChatFlowState -> {
                (this.flowState as OneToOneChatFlowState).contestChatType
            }
            is GroupChatFlowState -> {
                (this.flowState as GroupChatFlowState).contestChatType
            }
            else -> "none"
        }
    }

    private fun handleMessageSentEvent(event: ChatChannelMessageEvent) {
        // Events without a message change nothing in the list, though their errors are still
        // handled by the caller.
        event.message?.let {
            when (event.event) {
                // A pending bubble is stored by localId so a later error can remove it. It is
                // always scrolled into view.
                MessageEvent.PENDING -> {
                    val messageVM = chatWindowMessagingHelper.getMessageVM(
                        it, this as IMessageHandler,
                        resourceProvider, user?.userId ?: ""
                    )
                    messageVM.messageState.set(ChatMessageState.PENDING)
                    pendingMessageVMMap[it.localId] = messageVM
                    addListOfMessages(listOf(messageVM), ListDirection.BOTTOM, getChatWindowVM(), true)
                }
                MessageEvent.MESSAGE_SENT -> {
                    onMessageSent(it)
                }
                MessageEvent.ERROR -> {
                    onMessageSentError(it)
                }
            }
        }
    }

    /**
     * A call with no arguments resolves to this overload rather than to the one with a default
     * index.
     */
    private fun scrollToBottom() {
        postDataViewEvent(DataViewEvent(1, true))
    }

    private fun scrollToBottom(index: Int = 0) {
        postDataViewEvent(DataViewEvent(1, index))
    }
}
