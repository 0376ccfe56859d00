/*
 * Extends a group channel's cached message chunk in both directions using the loop inherited from
 * MessageSync. run stores the handler, reads the channel's chunk, and calls runInDirection forward
 * from the chunk's latest timestamp and then backward from its oldest. The lifecycle is moved to
 * RUNNING, then to DONE on success, or to DISPOSED when no chunk exists or a step throws. copy
 * rebuilds the sync with the same limits and the same creation time.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import com.sendbird.android.internal.utils.Either

/**
 * The base class is given -1 as its timestamp, and run never reads it because it starts from the
 * chunk's own bounds. Both directions default to Left(1), a loop count of one.
 */
internal class ExtendMessageChunkSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    prevLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    nextLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    fetchLimit: Int = MessageSyncManagerImpl.messageSyncFetchLimit,
) : MessageSync(
    context,
    channelManager,
    channel,
    -1,
    prevLoopCountOrTargetTs,
    nextLoopCountOrTargetTs,
    fetchLimit,
) {
    override val tag: String
        get() = javaClass.kotlin.simpleName.orEmpty()

    @Throws(SendbirdException::class)
    override fun run(handler: RunLoopHandler<MessageSyncResult>) {
        // The whole run is serialized on this instance, so a second call waits until the first has
        // finished both directions.
        synchronized(this) {
            super.runLoopHandler = handler

            val messageChunk: MessageChunk? = eitherGroupOrFeed(
                channel,
                { groupChannel: GroupChannel ->
                    Logger.devt(
                        PredefinedTag.MESSAGE_SYNC,
                        "MessageChunkExtendSync:run. ${channel.url}. " +
                            "chunk: ${groupChannel.messageChunk}, super: ${groupChannel.isSuper}"
                    )

                    changeLifecycle(SyncLifeCycle.RUNNING)

                    groupChannel.messageChunk
                },
            )

            // With nothing cached to extend, the sync is disposed and returns quietly: it does not
            // throw and does not use the handler.
            if (messageChunk == null) {
                Logger.devt(PredefinedTag.MESSAGE_SYNC, "chunk doesn't exist")
                changeLifecycle(SyncLifeCycle.DISPOSED)
                return
            }

            var exception: SendbirdException? = null
            try {
                Logger.devt(
                    PredefinedTag.MESSAGE_SYNC,
                    "extending the chunk $messageChunk until [$prevLoopCountOrTargetTs, $nextLoopCountOrTargetTs]"
                )

                // NEXT runs before PREV, so if the forward pass throws, the backward pass is
                // skipped entirely.
                runInDirection(Direction.NEXT, messageChunk.latestTs)
                runInDirection(Direction.PREV, messageChunk.oldestTs)
            } catch (e: Exception) {
                // Any failure, including one that is not a SendbirdException, is wrapped so that
                // callers of run only ever see SendbirdException.
                exception = SendbirdException(e)
            } finally {
                // a failed sync is disposed below instead of being marked as done
                if (exception == null) {
                    changeLifecycle(SyncLifeCycle.DONE)
                }
            }

            // Disposal happens after the finally block, and the wrapped exception is rethrown to
            // the caller.
            exception?.let {
                changeLifecycle(SyncLifeCycle.DISPOSED)
                throw it
            }

            // The chunk is read again here, so the log shows it as it stands after both directions
            // ran.
            Logger.devt(
                PredefinedTag.MESSAGE_SYNC,
                "sync done for ${channel.url}. final messageChunk: ${
                    eitherGroupOrFeed(channel) { it.messageChunk }
                }"
            )
        }
    }

    /**
     * The ts argument is ignored because the constructor takes no timestamp, so a copy always
     * starts from -1 again.
     */
    override fun copy(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        ts: Long,
        prevLoopCountOrTargetTs: Either<Int, Long>,
        nextLoopCountOrTargetTs: Either<Int, Long>,
        fetchLimit: Int,
    ): MessageSync = ExtendMessageChunkSync(
        context,
        channelManager,
        channel,
        prevLoopCountOrTargetTs,
        nextLoopCountOrTargetTs,
        fetchLimit,
    ).also {
        // The copy keeps the original's creation time instead of taking its own.
        it.createdAt.set(createdAt.get())
    }

    override fun toString() = "ExtendMessageChunkSync(tag='$tag') ${super.toString()}"
}
