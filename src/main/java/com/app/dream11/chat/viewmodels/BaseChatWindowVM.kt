package com.app.dream11.chat.viewmodels

import androidx.databinding.Bindable
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.interfaces.IAdminMessage
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IAutomaticContestCard
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.interfaces.IFileMessage
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage
import com.app.dream11.chat.interfaces.IUnsupportedMessages
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.models.ReactionViewPositionData
import com.app.dream11.chat.reaction.IChatReactionOverlayListener
import com.app.dream11.chat.ui.PaginationVM
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.giphy.sdk.ui.GPHContentType

import common.SectionedList
import me.tatarka.bindingcollectionadapter2.ItemBinding
import o.Reaction

class BaseChatWindowVM(
    val chatWindowHandler: IChatWindowHandler?,
    val scrollListener: DreamRecyclerView.ScrollListener? = null
) : BaseObservable() {

    var chatChannel: IChatChannel? = null
        get() = field
        internal set(channelValue) {
            field = channelValue
            isChannelReady.set(channelValue != null)
            notifyChange()
        }

    @get:Bindable
    var numberOfParticipants: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.numberOfParticipants)
        }

    @get:Bindable
    var typingIndicatorText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.typingIndicatorText)
            showTypingIndicator = field?.isBlank() == false
        }

    @get:Bindable
    var showTypingIndicator = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showTypingIndicator)
        }

    @get:Bindable
    var showUnreadCount = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showUnreadCount)
        }

    @get:Bindable
    var unreadCountString: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.unreadCountString)
            showUnreadCount = field?.isBlank() == false
        }

    @get:Bindable
    var showProfilePic = true

    val groupName = ObservableField("")

    val coverUrl = ObservableField("")

    val isConnectedWithSendbird = RxObservableField(true)

    /** The channel, as the DM window's Java view model sets it (under the internal setter's name). */
    fun `setChatChannel$app_proProdRelease`(channel: IChatChannel?) {
        chatChannel = channel
    }

    val messages = SectionedList<ChatMessageSectionKey, ChatMessageVM>()

    val isChannelReady = RxObservableField(false)

    val onScrollToBottomClicked = {
        chatWindowHandler?.onScrollBottomButtonClick()
    }

    val chatMessageItemBinding =
        ItemBinding.of<ChatMessageVM> { itemBinding, _, message ->
            val bindingPair = getBindingPair(message)
            itemBinding.set(bindingPair.first, bindingPair.second)
        }

    val canShowScrollBottomButton = ObservableField(false)

    val exitOrContinueGroupVM: ObservableField<ExitOrContinueGroupVM> = ObservableField()
    val shouldShowExitAndContinueBtn = ObservableField(false)
    val shouldShowErrorState = ObservableField(false)

    val topPaginationVM = PaginationVM()
    val bottomPaginationVM = PaginationVM()

    val reactions = ObservableArrayList<Reaction>()
    val shouldShowReaction = ObservableBoolean(false)

    val reactionOverlayListener = object : IChatReactionOverlayListener {
        override fun onOverlayDismissed(isDismissed: Boolean) {
            chatWindowHandler?.onReactionOverlayDismissed(isDismissed)
        }

        override fun userReacted(reaction: Reaction) {
            chatWindowHandler?.onReactionSelected(reaction)
        }
    }

    val longPressOption = ObservableField<ReactionViewPositionData>()

    fun getLastMessage() = messages.getLastItem()

    fun listOfSections() = messages.getSections()

    fun clearMessages() = messages.clear()

    fun getSection(chatMessageSectionKey: ChatMessageSectionKey) =
        messages.getSection(chatMessageSectionKey)

    // Data binding variable id and layout used to render the given message
    fun getBindingPair(message: ChatMessageVM): Pair<Int, Int> = when {
        message.iMessage is IUnsupportedMessages -> {
            Pair(89, R.layout.item_unsupported_message)
        }
        message.iMessage is IAutomaticContestCard -> {
            Pair(1, R.layout.item_automatic_contest_card_message)
        }
        message.iMessage is IAdminTemplateMessage -> {
            Pair(1, R.layout.item_admin_template_message)
        }
        message.iMessage is IAdminMessage -> getAdminMessageBindingPairs(message.iMessage as IAdminMessage)
        message.isSentBySelf -> getSelfMessagesBindingPairs(message)
        else -> getOtherMessageBindingPairs(message)
    }

    private fun getAdminMessageBindingPairs(message: IAdminMessage): Pair<Int, Int> =
        Pair(
            1,
            when {
                message.messageType > 0 -> R.layout.item_bot_malicious
                message.messageType < 0 -> R.layout.item_bot_positive
                else -> R.layout.item_bot_negative
            }
        )

    private fun getSelfMessagesBindingPairs(vm: ChatMessageVM) = when {
        vm.iMessage is IFileMessage -> {
            if (vm.iMessage is IGifStickerMediaMessage) {
                when ((vm.iMessage as IGifStickerMediaMessage).mediaType) {
                    GPHContentType.gif.name -> Pair(
                        6,
                        R.layout.item_gif_media_message_self
                    )
                    else -> Pair(6, R.layout.item_sticker_media_message_self)
                }
            } else {
                Pair(6, R.layout.item_image_media_message_self)
            }
        }
        vm.iMessage is TeamShareCardMessage -> {
            Pair(6, R.layout.item_team_share_card_self)
        }
        vm.iMessage is IContestCardMessage -> {
            Pair(6, R.layout.item_contest_card_self)
        }
        vm.parentMessageVM != null -> {
            Pair(6, R.layout.item_parent_message_self)
        }
        vm.isUrlPreviewToBeShown() -> {
            Pair(6, R.layout.item_url_preview_message_self)
        }
        else -> {
            Pair(6, R.layout.item_text_message_self)
        }
    }

    private fun getOtherMessageBindingPairs(vm: ChatMessageVM) = when {
        vm.iMessage is IFileMessage -> {
            if (vm.iMessage is IGifStickerMediaMessage) {
                when ((vm.iMessage as IGifStickerMediaMessage).mediaType) {
                    GPHContentType.gif.name -> Pair(6, R.layout.item_gif_media_message)
                    else -> Pair(6, R.layout.item_sticker_media_message)
                }
            } else {
                Pair(6, R.layout.item_image_media_message)
            }
        }
        vm.parentMessageVM != null -> {
            Pair(6, R.layout.item_parent_message)
        }
        vm.isUrlPreviewToBeShown() -> {
            Pair(6, R.layout.item_url_preview_message)
        }
        vm.iMessage is TeamShareCardMessage -> {
            Pair(6, R.layout.item_team_share_card)
        }
        vm.iMessage is IContestCardMessage -> {
            Pair(6, R.layout.item_contest_card)
        }
        else -> {
            Pair(6, R.layout.item_text_message_friend)
        }
    }

    val emptyStateResourceId: Int
        get() = R.drawable.chat_empty_state

    fun onRetryClicked() {
        chatWindowHandler?.onRetryClick()
    }
}
