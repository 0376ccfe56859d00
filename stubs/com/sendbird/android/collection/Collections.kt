// Stand-ins for the Sendbird chat SDK's collections (the SDK is not served): pages of a channel's
// messages and of the user's channels, read from the in-memory server in SendbirdChat. Messages
// sent to the channel after the collection is made reach its handler as EVENT_MESSAGE_SENT, and
// reactions to its messages as EVENT_REACTION_UPDATED; each side holds its own copies of the messages.
// They read the server's state under its lock (SendbirdChat's) and answer after.
package com.sendbird.android.collection

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.MessageCollectionCreateParams
import com.sendbird.android.user.MemberState

enum class CollectionEventSource {
    LOCAL_MESSAGE_PENDING_CREATED, EVENT_MESSAGE_SENT, MESSAGE_FILL, MESSAGE_CHANGELOG,
    CHANNEL_CHANGELOG, EVENT_NOTIFICATION_MESSAGE_STATUS_UPDATED, EVENT_REACTION_UPDATED,
    ;

    /** True for the sources that a server event causes (the EVENT_ ones). */
    fun isFromEvent(): Boolean = name.startsWith("EVENT_")
}

enum class MessageCollectionInitPolicy { CACHE_AND_REPLACE_BY_API }

open class MessageContext(val collectionEventSource: CollectionEventSource) {
    /** The sending status of the messages the event is about, where the SDK tells it. */
    var messageSendingStatus: com.sendbird.android.message.SendingStatus? = null
        private set

    constructor(collectionEventSource: CollectionEventSource, messageSendingStatus: com.sendbird.android.message.SendingStatus) :
        this(collectionEventSource) {
        this.messageSendingStatus = messageSendingStatus
    }
}

open class GroupChannelContext(val collectionEventSource: CollectionEventSource) {
    /** What happened to the channel, where the SDK tells it. */
    internal var eventDetail: EventDetail = EventDetail.None
        private set

    internal constructor(collectionEventSource: CollectionEventSource, eventDetail: EventDetail) : this(collectionEventSource) {
        this.eventDetail = eventDetail
    }
}

class MessageCollection(private val params: MessageCollectionCreateParams) {
    private val channel: GroupChannel get() = params.channel
    @Volatile private var handler: MessageCollectionHandler? = null
    private var oldestLoaded = Long.MAX_VALUE
    private var newestLoaded = Long.MIN_VALUE
    @Volatile var hasPrevious = true
        private set
    /** Whether the channel has messages after the newest this collection holds. */
    val hasNext: Boolean get() = synchronized(SendbirdChat) { channel.messages.any { it.createdAt > newestLoaded } }

    fun initialize(policy: MessageCollectionInitPolicy, initHandler: MessageCollectionInitHandler) {
        val page = synchronized(SendbirdChat) {
            val start = params.startingPoint
            val before = channel.messages.filter { it.createdAt <= start }.takeLast(params.messageListParams.previousResultSize)
            val after = channel.messages.filter { it.createdAt > start }.take(params.messageListParams.nextResultSize)
            val page = before + after
            hasPrevious = channel.messages.count { it.createdAt <= start } > before.size
            oldestLoaded = page.firstOrNull()?.createdAt ?: start
            newestLoaded = page.lastOrNull()?.createdAt ?: start
            channel.collections.add(this)
            page.map { it.copy() }
        }
        initHandler.onCacheResult(null, null)
        initHandler.onApiResult(ordered(page), null)
    }

    fun loadPrevious(handler: (List<BaseMessage>?, SendbirdException?) -> Unit) {
        val page = synchronized(SendbirdChat) {
            val older = channel.messages.filter { it.createdAt < oldestLoaded }
            val page = older.takeLast(params.messageListParams.previousResultSize.coerceAtLeast(1))
            hasPrevious = older.size > page.size
            page.firstOrNull()?.let { oldestLoaded = it.createdAt }
            page.map { it.copy() }
        }
        handler(ordered(page), null)
    }

    fun loadNext(handler: (List<BaseMessage>?, SendbirdException?) -> Unit) {
        val page = synchronized(SendbirdChat) {
            val page = channel.messages.filter { it.createdAt > newestLoaded }.take(params.messageListParams.nextResultSize.coerceAtLeast(1))
            page.lastOrNull()?.let { newestLoaded = it.createdAt }
            page.map { it.copy() }
        }
        handler(ordered(page), null)
    }

    fun setMessageCollectionHandler(handler: MessageCollectionHandler?) {
        this.handler = handler
    }

    fun dispose() {
        handler = null
        synchronized(SendbirdChat) { channel.collections.remove(this) }
    }

    /** A message new in the channel; heard only while connected (one sent meanwhile comes with the next loadNext). */
    internal fun onMessageSent(message: BaseMessage) {
        if (SendbirdChat.getConnectionState() != com.sendbird.android.ConnectionState.OPEN) return
        synchronized(SendbirdChat) { newestLoaded = maxOf(newestLoaded, message.createdAt) }
        handler?.onMessagesAdded(MessageContext(CollectionEventSource.EVENT_MESSAGE_SENT), channel, listOf(message.copy()))
    }

    /** A loaded message the server changed (a reaction): the handler gets it as the server now holds it. */
    internal fun onMessageUpdated(message: BaseMessage) {
        if (SendbirdChat.getConnectionState() != com.sendbird.android.ConnectionState.OPEN ||
            synchronized(SendbirdChat) { message.createdAt < oldestLoaded }) return
        handler?.onMessagesUpdated(MessageContext(CollectionEventSource.EVENT_REACTION_UPDATED), channel, listOf(message.copy()))
    }

    private fun ordered(page: List<BaseMessage>) = if (params.messageListParams.reverse) page.reversed() else page
}

class GroupChannelCollection(private val params: GroupChannelCollectionCreateParams) {
    private var offset = 0
    private var disposed = false
    @Volatile var hasMore = true
        private set

    fun loadMore(handler: (List<GroupChannel>?, SendbirdException?) -> Unit) {
        val page = synchronized(SendbirdChat) { nextPage() }
        handler(page, null)
    }

    private fun nextPage(): List<GroupChannel> {
        val query = params.query.params
        val mine = SendbirdChat.channels.values.filter { channel ->
            val me = SendbirdChat.getCurrentUser()?.userId
            channel.members.any {
                it.userId == me && when (query.myMemberStateFilter) {
                    MyMemberStateFilter.ALL -> true
                    MyMemberStateFilter.JOINED -> it.memberState == MemberState.JOINED
                    MyMemberStateFilter.INVITED -> it.memberState == MemberState.INVITED
                }
            } &&
                (query.customTypesFilter.isNullOrEmpty() || channel.customType in query.customTypesFilter!!) &&
                (query.includeEmpty || channel.lastMessage != null)
        }.sortedByDescending { it.lastMessage?.createdAt ?: it.createdAt }
        val page = mine.drop(offset).take(query.limit)
        offset += page.size
        hasMore = offset < mine.size
        return page
    }

    fun dispose() {
        disposed = true
    }
}
