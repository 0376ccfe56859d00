package com.app.dream11.chat.presenters

import android.os.Build
import com.app.dream11.chat.MessageReactionEvent
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.models.BaseChatMessage
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.model.ErrorModel
import com.app.dream11.ui.DreamRecyclerView
import common.BasePresenter
import common.ChatScreenListener
import common.DataViewEvent
import common.NumberFormatUtil
import common.Reaction
import common.ReactionOverlayListener
import common.ResourceProvider
import common.SocialFeature
import common.UrlUtils
import o.getOrCreateSpansFromViewTags
import o.removeCollectedSpans
import o.requestStop

@Suppress("TooManyFunctions")
abstract class BaseChatWindowPresenter<T : IChattableVM>(
    private val resourceProvider: ResourceProvider,
    private val chatFeature: IChatFeature,
    private val chatEventHelper: ChatEventHelper,
    private val socialFeature: SocialFeature,
) : BasePresenter<T>(), IChatWindowHandler, IMessageHandler, ReactionOverlayListener,
    GroupChatSwipeController.IMessageSwipeHandler,
    DreamRecyclerView.PaginationListener,
    IChatInputBarHandler,
    ChatScreenListener,
    IReactionBottomSheetListener {

    private var urlPreviewDisposable: removeCollectedSpans? = null

    private var channelEventDisposable: removeCollectedSpans? = null

    internal var chatChannel: IChatChannel? = null

    private var numberOfMessagesSent = 0

    private var longPressedMessage: ChatMessageVM? = null
    private var currentUrl: String? = null

    fun updateUnreadCount(chatChannel: IChatChannel, pageVM: BaseChatWindowVM) {
        val unreadMessageCount = chatChannel.getUnreadMessageCount()
        if (unreadMessageCount > 0) {
            pageVM.setUnreadCountString(
                resourceProvider.getQuantityString(
                    2131755020,
                    unreadMessageCount,
                    NumberFormatUtil.formatCount(unreadMessageCount)
                )
            )
        } else {
            pageVM.setUnreadCountString("")
        }
    }

    fun markMessagesAsRead() {
        chatChannel?.markMessagesAsRead()
    }

    override fun onUserMessageTyping(
        message: CharSequence
    ) {
        if (message.isNotBlank()) {
            UrlUtils.extractUrl(message.toString())?.let { url ->
                if (url != currentUrl) {
                    resetUrlData()
                    // Saves us from showing or fetching link preview in reply state
                    if (getChatInpurbarVM().getCurrentReplyToMessage().get() == null) {
                        manageUrlData(url, getChatWindowVM())
                    }
                }
            } ?: run { resetUrlData() }
            chatChannel?.sendTypingEvent(true)
        } else {
            chatChannel?.sendTypingEvent(false)
            resetUrlData()
        }
    }

    override fun onAddImageClick() {
        chatEventHelper.trackImageUploadInitiatedEvent(
            source = getSourceFromFlowState()
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            postDataViewEvent(DataViewEvent(EVENT_EXTERNAL_STORAGE_DIALOG, null))
        } else {
            getCompositeDisposable().`$values`(
                chatFeature.requestStoragePermission().Instrument { permissionResult ->
                    if (permissionResult == PermissionEnum.SUCCESS) {
                        postDataViewEvent(DataViewEvent(EVENT_EXTERNAL_STORAGE_DIALOG, null))
                    } else {
                        postError(getResourceProvider().getString(2131886209))
                    }
                }
            )
        }
    }

    override fun onRetryClick() {
        // Hide error state
        getChatWindowVM().getShouldShowErrorState().set(false)
        chatChannel?.let {
            // Show progress bar before fetching messages
            showHideProgressBar(true)
            loadInitialMessages(it, getChatWindowVM())
        } ?: run {
            // If channel isn't present, fetch it
            refreshChannel()
        }
    }

    override fun onReactionOverlayDismissed(needToShowKeyboard: Boolean) {
        postDataViewEvent(DataViewEvent(EVENT_REACTION_OVERLAY_DISMISSED, needToShowKeyboard))
    }

    fun sendReactionOverlayDismissedEvent() {
        chatEventHelper.sendReactionMenuDismissedEvent()
    }

    override fun onReactionSelected(reaction: Reaction) {
        val message = longPressedMessage ?: return

        val reactionItem = message.getReactions().getReactions().find {
            it.getReaction().get()?.getKey() == reaction.getKey()
        }

        if (reactionItem?.isSelfReaction()?.get() == true) return

        sendChatReactionSelectedEvent(message, reaction)
        checkForReactionAddOrUpdate(message, reaction, REACTION_MENU_ADD_REACTION)
    }

    fun sendChatReactionSelectedEvent(
        vm: ChatMessageVM,
        reaction: Reaction
    ) {
        chatEventHelper.sendChatReactionSelectedEvent(
            messageId = vm.getIMessage().getMessageId(),
            channelType = vm.getIMessage().getCustomType(),
            senderId = vm.getIMessage().getSenderId(),
            reactionType = reaction.getKey()
        )
    }

    fun checkForReactionAddOrUpdate(
        vm: ChatMessageVM,
        reaction: Reaction,
        source: String,
    ) {
        val isReactionViewFound = vm.getReactions().getReactions().firstOrNull {
            it.isSelfReaction().get() == true
        }?.getReaction()?.get()?.let {
            updateExistingReaction(
                vm = vm,
                existingReactionKey = it.getKey(),
                newReactionKey = reaction.getKey(),
                source = source
            )
        }
        if (isReactionViewFound == null) {
            addNewReaction(vm, reaction.getKey(), source)
        }
    }

    fun updateExistingReaction(
        vm: ChatMessageVM,
        existingReactionKey: String,
        newReactionKey: String,
        source: String,
    ) {
        val chatChannel = chatChannel ?: return
        val baseChatMessage = vm.getIMessage() as BaseChatMessage
        val sbMessage = baseChatMessage.getSendbirdBaseMessage() ?: return
        getCompositeDisposable().`$values`(
            chatChannel.removeMessageReaction(sbMessage, existingReactionKey)
                // Keep the local message in sync with the removed reaction
                .values { sbMessage.applyReactionEvent(it) }
                // Once the old reaction is removed, add the new one
                .`ah$b` { chatChannel.addMessageReaction(sbMessage, newReactionKey) }
                .Instrument(requestStop.`$values`())
                .valueOf(getOrCreateSpansFromViewTags.`$values`())
                .values({
                    onReactionUpdateReceived(vm, MessageReactionEvent(chatChannel.getChannelUrl(), it))
                    getChatEventHelper().sendChatReactionEditedEvent(
                        vm.getIMessage().getMessageId(),
                        vm.getIMessage().getSenderId(),
                        existingReactionKey,
                        newReactionKey,
                        source
                    )
                }, { e ->
                    val errorModel: ErrorModel = getSocialFeature().getErrorModel(e)
                    getChatEventHelper().sendChatReactionFailedEvent(
                        vm.getIMessage().getMessageId(),
                        "edit",
                        newReactionKey,
                        source,
                        errorModel.getError().getMsgCode(),
                        errorModel.getError().getMsgText()
                    )
                })
        )
    }

    fun addNewReaction(
        vm: ChatMessageVM,
        reactionKey: String,
        source: String,
    ) {
        val chatChannel = chatChannel ?: return
        val baseChatMessage = vm.getIMessage() as BaseChatMessage
        val sbMessage = baseChatMessage.getSendbirdBaseMessage() ?: return
        getCompositeDisposable().`$values`(
            chatChannel.addMessageReaction(sbMessage, reactionKey)
                .Instrument(requestStop.`$values`())
                .valueOf(getOrCreateSpansFromViewTags.`$values`())
                .values({
                    onReactionUpdateReceived(vm, MessageReactionEvent(chatChannel.getChannelUrl(), it))
                    getChatEventHelper().sendChatReactionAddedEvent(
                        vm.getIMessage().getMessageId(),
                        vm.getReactions().getCount().get() ?: 0,
                        vm.getIMessage().getSenderId(),
                        reactionKey,
                        source
                    )
                }, { e ->
                    val errorModel: ErrorModel = getSocialFeature().getErrorModel(e)
                    getChatEventHelper().sendChatReactionFailedEvent(
                        vm.getIMessage().getMessageId(),
                        "add",
                        reactionKey,
                        source,
                        errorModel.getError().getMsgCode(),
                        errorModel.getError().getMsgText()
                    )
                })
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        if (socialFeature.isSendbirdInitialised()) {
            chatFeature.disconnectChat()
            chatChannel?.destroyChannel()
        }
        saveUnsentMessagesIfAny()
        numberOfMessagesSent = 0
        getChatCompositeDisposable().`$values`()
        getChatCompositeDisposable().dispose()
        urlPreviewDisposable?.dispose()
        channelEventDisposable?.dispose()
    }

    companion object {
        private const val EVENT_EXTERNAL_STORAGE_DIALOG = 2
        private const val EVENT_REACTION_OVERLAY_DISMISSED = 1002

        private const val REACTION_MENU_ADD_REACTION = "chat_reaction_menu"
    }
}
