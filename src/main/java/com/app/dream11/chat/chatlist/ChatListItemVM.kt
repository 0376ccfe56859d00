package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import common.AnimationEndListener
import common.DateUtils
import common.TaggedViewEventHandler
import java.util.Calendar
import java.util.Date
import o.ResourceProvider

/**
 * One row of the chat list (adapter_chat_list_item): a group or a one-to-one chat with its
 * picture, name, last message and its time, the unread count and whether it is muted, and the
 * leaderboard and head-to-head bands under it. A tap on the row goes to the handler.
 */
class ChatListItemVM(
    channel: IChatChannel,
    private val resourceProvider: ResourceProvider,
    val canShowH2HBand: Boolean,
    val canShowGLBand: Boolean,
    val handler: ChatListItemListener?
) : BaseObservable() {

    var channel: IChatChannel = channel
        private set

    val channelUrl: String get() = channel.channelUrl

    @get:Bindable
    var groupName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.groupName)
        }

    @get:Bindable
    var lastMessageSenderName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastMessageSenderName)
        }

    @get:Bindable
    var lastMessageText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastMessageText)
        }

    @get:Bindable
    var lastMessageTime: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastMessageTime)
        }

    /** The icon before the last message; none for a text message. */
    @get:Bindable
    var messageDrawable: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.messageDrawable)
        }

    @get:Bindable
    var isMuted: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.muted)
        }

    val shouldShowTypingStatus = ObservableField(false)
    val typingIndicatorText = ObservableField<String>()
    val isUnreadCountToBeShown = ObservableField(false)
    val unreadCountText = ObservableField<String>()
    val isBandShimmerLoading = ObservableField(false)

    val glIxtelinTag = ObservableField<String>()
    val taggedViewEventHandler = ObservableField<TaggedViewEventHandler>()

    val userGlBandVm = ChatListUserGLBandVM()
    val userH2HBandVM = ChatListH2HBandVM()

    /** A row whose chat changed (a new message) fades in once, after the offset. */
    val shouldShowAnimation = ObservableBoolean(false)
    val fadeInAnimation = R.anim.chat_list_item_fade_in
    val animStartOffset = ObservableLong(0)
    val animListener = object : AnimationEndListener {
        override fun onAnimationEnd() {
            shouldShowAnimation.set(false)
        }
    }

    val defaultProfilePic: Int
        get() = if (channel.isGroupChannel) R.drawable.ic_groups_default_profile else R.drawable.ic_one_to_one_default_profile

    val coverPic: String? get() = channel.channelProfileUrl

    /** Whether the row is on screen; the bands load their data only then. */
    var isAttached = false
        private set

    val viewAttachedCallbackFun: (Boolean) -> Unit = { attached -> isAttached = attached }

    init {
        update(channel)
    }

    /** Shows the chat's current state: name, last message and its time, unread count, mute. */
    fun update(channel: IChatChannel) {
        this.channel = channel
        groupName = channel.channelName
        isMuted = !channel.isPushEnabled
        val lastMessage = channel.lastMessage
        lastMessageText = lastMessage?.message
        lastMessageSenderName = lastMessage?.let {
            if (channel.isGroupChannel && !it.senderName.isNullOrEmpty()) it.senderName + ": " else null
        }
        lastMessageTime = formatTime(lastMessage?.messageTimestamp ?: channel.createdAt())
        val unread = channel.unreadMessageCount
        isUnreadCountToBeShown.set(unread > 0)
        unreadCountText.set(if (unread > 99) "99+" else unread.toString())
    }

    /** Today's messages show their time, older ones their day ("05 Mar"). */
    private fun formatTime(timestamp: Long): String {
        if (timestamp <= 0L) return ""
        val then = Calendar.getInstance().apply { timeInMillis = timestamp }
        val now = Calendar.getInstance()
        val sameDay = then.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
            then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
        return DateUtils.format(Date(timestamp), if (sameDay) "hh:mm aaa" else "dd MMM")
    }

    /** The chat this row shows. */
    fun getGroup(): IChatChannel = channel

    /** The chat is opened: its unread count no longer shows. */
    fun resetUnreadCount() {
        isUnreadCountToBeShown.set(false)
        unreadCountText.set("0")
    }

    interface ChatListItemListener {
        fun onChatListItemClick(item: ChatListItemVM)
    }
}
