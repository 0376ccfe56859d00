package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.message.BaseMessage

/**
 * The base of the SDK's message collections: the messages of [channel] that the collection holds, sorted by
 * creation time, and the calls that tell its handler of changes. Syncing with the server
 * (changelogs, gaps, the channel itself) is left to the collection kind.
 */
abstract class BaseMessageCollection internal constructor(internal val channel: BaseChannel) {
    internal abstract val handler: BaseMessageCollectionHandler?

    internal val className: String get() = javaClass.simpleName

    internal val cachedMessages = mutableListOf<BaseMessage>()

    /** Set when the previous-page flag may be wrong (after a gap) until it is confirmed. */
    internal var isDirtyHasPrevious = false

    /** Tells the handler that the held messages changed as a whole; [fromCache] when read from the cache. */
    internal open fun notifyDataSetChanged(fromCache: Boolean = false) {
        cachedMessages.sortBy { it.createdAt }
    }

    internal fun notifyMessagesAdded(source: CollectionEventSource, messages: List<BaseMessage>) {
        if (messages.isEmpty()) return
        cachedMessages.addAll(messages.filter { added -> cachedMessages.none { it.sameMessage(added) } })
        cachedMessages.sortBy { it.createdAt }
        handler?.let(MessagesAddedNotifier(channel, source, messages))
    }

    internal fun notifyMessagesUpdated(source: CollectionEventSource, messages: List<BaseMessage>) {
        if (messages.isEmpty()) return
        messages.forEach { updated ->
            val index = cachedMessages.indexOfFirst { it.sameMessage(updated) }
            if (index >= 0) cachedMessages[index] = updated
        }
        handler?.let(MessagesUpdatedNotifier(channel, source, messages))
    }

    internal fun notifyHugeGapDetected() {
        handler?.let(HugeGapNotifier)
    }

    internal fun notifyChannelDeleted(source: CollectionEventSource, eventDetail: EventDetail, channelUrl: String) {
        handler?.let(ChannelDeletedHandlerNotifier(source, eventDetail, channelUrl))
    }

    /** Reads the channel again and tells the handler when it changed. */
    internal abstract fun refreshChannel(source: CollectionEventSource, eventDetail: EventDetail)

    /** Asks the server for the changes to the held messages since they were read. */
    internal abstract fun requestChangeLogs()

    /** Checks whether the held messages are too far behind to fill, and fills the gap or reports it. */
    internal abstract fun internalCheckHugeGapAndFillGap()

    /** Asks the server whether older messages remain, and clears [isDirtyHasPrevious]. */
    internal abstract fun confirmHasPrevious()

    // A pending message has no id yet: it is known by its request id until it is sent.
    private fun BaseMessage.sameMessage(other: BaseMessage) =
        if (messageId > 0 && other.messageId > 0) messageId == other.messageId else requestId == other.requestId
}

/** A copy of the held messages that later changes to the collection don't reach. */
internal fun List<BaseMessage>.copyToList(): List<BaseMessage> = toList()
