package com.app.dream11.chat.presenters

import com.app.dream11.chat.MessageReactionEvent
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.helpers.ChatEvent
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.BaseChatMessage
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.reaction.ChatReactionData
import com.app.dream11.chat.reaction.ChatReactionModel
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.model.ErrorModel
import com.app.dream11.ui.DreamRecyclerView
import java.util.ArrayList
import o.ResourceProvider
import o.BasePresenter
import o.ChatActionListener
import o.ChatViewListener
import o.removeCollectedSpans
import o.DataViewEvent
import io.reactivex.Observable
import o.getOrCreateSpansFromViewTags
import o.requestStop

abstract class BaseChatWindowPresenter<T : IChattableVM> : BasePresenter<T>(),
        IChatWindowHandler,
        IMessageHandler,
        ChatViewListener,
        GroupChatSwipeController.IMessageSwipeHandler,
        DreamRecyclerView.Listener,
        IChatInputBarHandler , ChatActionListener, IReactionBottomSheetListener{

    private var chatChannel: IChatChannel? = null
    var user: IChatUser? = null
        private set

    protected val resourceProvider: ResourceProvider

    protected val chatEventHelper: ChatEventHelper

    private val chatWindowMessagingHelper: ChatWindowMessagingHelper

    private val chatFeature: IChatFeature


    /**
     * messageMap maps a message id to the value passed to getMessageIndex when a reaction event
     * arrives.
     */
    private val messageMap = hashMapOf<Long, Long>()
    /**
     * This map is keyed by a message's localId and holds VMs awaiting send confirmation. Entries
     * are removed in onMessageSent.
     */
    private val pendingMessageVMMap = hashMapOf<String, ChatMessageVM>()

    private var isPaginationMessageLoadingInProgress = false
    var isInitialLoading = true
        private set
    var isLastPageInMemory = false
        private set

    fun loadInitialMessages(
            chatChannel: IChatChannel,
            baseChatWindowVM: BaseChatWindowVM,
            isHardRefresh: Boolean
    ) {
        chatCompositeDisposable.`$values`(chatChannel.initializeChannel()
                .InstrumentAction {
                    // 401, 402 and 403 are the performance trace events posted while the first page loads
                    if(isInitialLoading) {
                        // The 401 event is posted only on the first load. A later hard refresh
                        // posts no trace events.
                        postDataViewEvent(DataViewEvent(401, null))
                    }
                    isPaginationMessageLoadingInProgress = true
                    if (isHardRefresh) {
                        scrollToBottom()
                        chatWindowVM.bottomPaginationVM.setLoading(true)
                    }
                }
                .`ah$b` { initialized ->
                    if (initialized) {
                        chatWindowMessagingHelper.fetchInitialMessages(
                                chatChannel,
                                this,
                                user?.userId ?: "",
                                resourceProvider,
                                socialFeature.getInitSettings(),
                                true
                        )
                    } else {
                        Observable.error(Throwable())
                    }
                }
                .valueOf(getOrCreateSpansFromViewTags.`$values`())
                .Instrument(requestStop.`$values`())
                .values({
                    if(isInitialLoading) {
                        postDataViewEvent(DataViewEvent(402, null))
                    }
                    // A hard refresh uses the bottom pagination loader instead of the full
                    // progress bar. On failure it leaves shouldShowErrorState unset.
                    if (!isHardRefresh) {
                        showHideProgressBar(false)
                    } else {
                        chatWindowVM.bottomPaginationVM.setLoading(false)
                    }
                    onInitialLoadMessageSuccess(it)
                    // The message, reaction and chat-data subscriptions start only after the first
                    // page loads successfully. If that load fails, none of them are started.
                    subscribeMessageEvent()
                    subscribeMessageReactionEvent()
                    stopPerformanceEvent()
                    subscribeForChatEvent()
                    // This must stay after stopPerformanceEvent(), because that call posts 403
                    // only while isInitialLoading is still true.
                    isInitialLoading = false
                }, {
                    if(isInitialLoading) {
                        postDataViewEvent(DataViewEvent(402, null))
                    }
                    isPaginationMessageLoadingInProgress = false
                    if (!isHardRefresh) {
                        showHideProgressBar(false)
                        baseChatWindowVM.shouldShowErrorState.set(true)
                    } else {
                        baseChatWindowVM.bottomPaginationVM.setLoading(false)
                    }
                    it.printStackTrace()
                    // The load-failed event is sent only for ErrorModel failures. Every failure is
                    // still mapped and posted through postError.
                    if (it is ErrorModel) {
                        chatEventHelper.sendMessageLoadFailedEvent(
                                it,
                                (flowState as? BaseChatFlowState)?.chatUrl
                        )
                    }
                    postError(deepLinkingFeature.mapError(it))
                    stopPerformanceEvent()
                }))
    }

    private fun stopPerformanceEvent(){
        if(isInitialLoading) {
            postDataViewEvent(DataViewEvent(403, null))
        }
    }

    fun subscribeMessageEvent() {
        compositeDisposable.`$values`(
                chatFeature.subscribeMessageEvents().Instrument {
                    // Messages for other channels are dropped here. So are messages that arrive
                    // while isLastPageInMemory is false, so live messages are appended at the
                    // bottom only in that state.
                    if (it.channelUrl == chatChannel?.channelUrl && isLastPageInMemory) {
                        markMessagesAsRead()
                        val messageVM = chatWindowMessagingHelper.getMessageVM(
                                it.newMessage,
                                this,
                                resourceProvider,
                                user?.userId ?: ""
                        )
                        addListOfMessages(listOf(messageVM), ListDirection.BOTTOM, chatWindowVM, false)
                    }
                }
        )
    }

    private fun subscribeForChatEvent() {
        // If chatChannel is null, no subscription is created and nothing is added to
        // compositeDisposable.
        chatChannel?.chatDataEvents?.Instrument {
            if (it.event == ChatEvent.MESSAGE_FILL) {
                markMessagesAsRead()
                addListOfMessages(
                        chatWindowMessagingHelper.convertToMessageVM(
                                it.messages,
                                this,
                                resourceProvider,
                                user?.userId ?: ""
                        ),
                        ListDirection.BOTTOM,
                        chatWindowVM,
                        false
                )
            }
        }?.let { compositeDisposable.`$values`(it) }
    }

    fun subscribeMessageReactionEvent() {
        compositeDisposable.`$values`(
                chatFeature.subscribeMessageReactionEvent().Instrument { it ->
                    if (it.channelUrl == chatChannel?.channelUrl && user != null && user?.userId != it.reactionEvent.userId) {
                        val index = messageMap[it.reactionEvent.messageId]
                        // A messageId with no entry in messageMap gets no reaction update.
                        if(index != null) {
                            (chatWindowMessagingHelper.getMessageIndex(chatWindowVM.messages, index).second)?.let { messageVM ->
                                onReactionUpdateReceived(messageVM, it)
                            }
                        }
                    }
                }
        )
    }

    fun onReactionUpdateReceived(vm: ChatMessageVM, event: MessageReactionEvent) {
        val message = vm.iMessage as? BaseChatMessage
        if (message != null) {
            message.sendbirdBaseMessage?.let {
                // The reaction list is rebuilt only when applyReactionEvent reports a change.
                // Otherwise the shown reactions stay as they are.
                if (it.applyReactionEvent(event.reactionEvent)) {
                    val reactionList = ArrayList<ChatReactionModel>()
                    it.reactions.forEach { reaction ->
                        reactionList.add(
                                ChatReactionModel(
                                        reaction.key,
                                        reaction.userIds.toList()
                                )
                        )
                    }
                    vm.reactions.setList(
                            ChatReactionData(
                                    reactionList,
                                    user?.userId
                            )
                    )
                }
            }
        }
    }

    fun observeTypingEvents(channel: IChatChannel) {
        chatCompositeDisposable.`$values`(chatFeature.subscribeTypingEvent().Instrument {
            if (it.channelUrl == channel.channelUrl) {
                val groupId = socialFeature.getMemberIdFromConversationId(it.channelUrl ?: "")
                // If the user list is empty but groupId is null, the else branch gets a list whose
                // size is not 1, so nothing is posted.
                if((groupId != null) && it.userList.isEmpty()) {
                    postDataViewEvent(
                            TypingEvent(ActivityEvent.CHAT_TYPING_STOP, groupId)
                    )
                } else {
                    // A start event is posted only when exactly one other user is typing. Two or
                    // more typers post nothing.
                    if (it.userList.size == 1 && it.userList.first().userId != user?.userId) {
                        postDataViewEvent(
                                TypingEvent(ActivityEvent.CHAT_TYPING_START,
                                        it.userList.first().userId ?: "",
                                        it.userList.first().profileUrl
                                )
                        )
                    }
                }

            }
        })
    }

    private var channelEventDisposable: removeCollectedSpans? = null
    fun subscribeForChannelEvent() {
        channelEventDisposable = chatFeature.subscribeChannelEvents().Instrument {
            chatChannel?.let { channel ->
                if (it.chatChannelList.size == 1 && it.chatChannelList.first().channelUrl == channel.channelUrl && it.event != ChannelEvent.ON_NEW_MESSAGE) {
                    onChannelEvents(it.event, it.chatChannelList.first())
                }
            }
        }
    }

    fun onMessageSent(message: IMessage) {
        val messageVM = pendingMessageVMMap[message.localId]
        if (messageVM != null) {
            messageVM.messageState.set(ChatMessageState.SENT)
            if (message is FileMessage) {
                // A null fileUrl becomes an empty share URL. It is set before setIMessage replaces
                // the message.
                messageVM.setShareImageUrl(message.fileUrl ?: "")
            }
            messageVM.setIMessage(message)
        }
        // The entry is removed even when no VM matched. Tracking and hideUnreadCountText() below
        // still run for an unknown localId.
        pendingMessageVMMap.remove(message.localId)

        if (message is FileMessage) {
            if (message.isImageFile) {
                chatEventHelper.trackChatImageUploadedEvent(
                        getSourceFromFlowState(),
                        !message.message.isNullOrEmpty())
            }
        }
        hideUnreadCountText()
    }

}
