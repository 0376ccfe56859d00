package com.app.dream11.chat.chatlist

import androidx.databinding.ObservableArrayList
import com.app.dream11.chat.GroupTypingEvent
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.app.dream11Pro.R
import common.TaggedViewEventHandler
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import o.ResourceProvider

/**
 * The rows of the chat list (one ChatListItemVM a chat) and what keeps them current while the
 * list is shown: the chat's channel events (a new chat, a new message, a read, a mute, a removal)
 * and its typing events. The handler hears of row taps, of the list's size and of a move to the
 * top (a chat that comes to the top of the list).
 */
class ChatListLiveVM(
    private val channelEventObservable: () -> Observable<ChannelData>,
    private val resourceProvider: ResourceProvider,
    private val shouldShowH2HBand: Boolean,
    private val shouldShowGLBand: Boolean,
    private val handler: ChatListLiveHandler?
) {

    interface ChatListLiveHandler {
        fun onItemClicked(item: ChatListItemVM)
        fun onListUpdate(size: Int)
        fun listScrollToTop()
    }

    @get:JvmName("chatList")
    val chatList = ObservableArrayList<ChatListItemVM>()

    private var channelTypingEventObservable: (() -> Observable<GroupTypingEvent>)? = null
    private var queryObservable: ((String) -> Observable<ChannelCardDataQuery.Data>)? = null
    private var dmQueryObservable: ((Int) -> Observable<DMChatCardDataQuery.Data>)? = null
    private var taggedViewEventHandler: TaggedViewEventHandler? = null
    private val realtimeUpdates = CompositeDisposable()

    private val itemListener = object : ChatListItemVM.ChatListItemListener {
        override fun onChatListItemClick(item: ChatListItemVM) {
            handler?.onItemClicked(item)
        }
    }

    fun getChatList(): ObservableArrayList<ChatListItemVM> = chatList

    fun setChannelTypingEventObservable(observable: () -> Observable<GroupTypingEvent>) {
        channelTypingEventObservable = observable
    }

    fun setQueryObservable(observable: (String) -> Observable<ChannelCardDataQuery.Data>) {
        queryObservable = observable
    }

    fun setDmQueryObservable(observable: (Int) -> Observable<DMChatCardDataQuery.Data>) {
        dmQueryObservable = observable
    }

    fun setTaggedViewEventHandler(handler: TaggedViewEventHandler) {
        taggedViewEventHandler = handler
    }

    /** One row a channel, in the order the channels came. */
    fun convertChannelDataToVM(channelData: ChannelData): List<ChatListItemVM> =
        channelData.chatChannelList.map { createItem(it) }

    private fun createItem(channel: IChatChannel): ChatListItemVM =
        ChatListItemVM(channel, resourceProvider, shouldShowH2HBand, shouldShowGLBand, itemListener).apply {
            taggedViewEventHandler.set(this@ChatListLiveVM.taggedViewEventHandler)
        }

    fun findGroup(channelUrl: String): ChatListItemVM? = chatList.firstOrNull { it.channelUrl == channelUrl }

    /**
     * A new chat and a chat with a new message go to the top (the list is newest first); a chat
     * that changed in place (read, muted, frozen, renamed) is shown again where it is; a removed
     * chat leaves the list.
     */
    fun handleChannelEvent(channelData: ChannelData) {
        for (channel in channelData.chatChannelList) {
            val existing = findGroup(channel.channelUrl)
            when (channelData.event) {
                ChannelEvent.INSERT, ChannelEvent.ON_NEW_MESSAGE -> {
                    val item = existing?.also { chatList.remove(it); it.update(channel) } ?: createItem(channel)
                    item.shouldShowAnimation.set(existing == null || channelData.event == ChannelEvent.ON_NEW_MESSAGE)
                    chatList.add(0, item)
                    handler?.listScrollToTop()
                }
                ChannelEvent.REMOVE -> existing?.let { chatList.remove(it) }
                else -> existing?.update(channel)
            }
        }
        handler?.onListUpdate(chatList.size)
    }

    /** Shows who is typing in a chat in place of its last message, while anyone is. */
    private fun handleTypingEvent(event: GroupTypingEvent) {
        val item = findGroup(event.channelUrl) ?: return
        val names = event.listOfTypingMembers.map { it.teamName ?: "" }
        item.shouldShowTypingStatus.set(names.isNotEmpty())
        if (names.isNotEmpty()) {
            val who = if (names.size == 1) names[0] else resourceProvider.getString(R.string.several_people_are_typing)
            item.typingIndicatorText.set(resourceProvider.getQuantityString(R.plurals.typing_indicator_text, names.size, who))
        }
    }

    fun subscribeForRealtimeUpdates() {
        realtimeUpdates.clear()
        realtimeUpdates.add(
            channelEventObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe({ handleChannelEvent(it) }, { it.printStackTrace() })
        )
        channelTypingEventObservable?.let { typing ->
            realtimeUpdates.add(
                typing().observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ handleTypingEvent(it) }, { it.printStackTrace() })
            )
        }
    }

    fun unsubscribeForRealtimeUpdates() {
        realtimeUpdates.clear()
    }
}
