/*
 * Builds a message chunk around a starting timestamp for a group or feed channel and stores it on
 * that channel. run skips all work when the current chunk already contains startingTs. Otherwise
 * it fetches messages in the next and previous directions, combines them, and then either merges
 * the result into the current chunk or replaces an older chunk. The channel is upserted to the
 * cache whenever its chunk changes. All of this runs under the instance lock.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.message.mergedOrNew
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import com.sendbird.android.internal.utils.Either

internal class CreateMessageChunkSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    startingTs: Long = Long.MAX_VALUE,
    prevLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    nextLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    fetchLimit: Int = MessageSyncManagerImpl.messageSyncFetchLimit,
) : MessageSync(
    context = context,
    channelManager = channelManager,
    channel = channel,
    startingTs = startingTs,
    prevLoopCountOrTargetTs = prevLoopCountOrTargetTs,
    nextLoopCountOrTargetTs = nextLoopCountOrTargetTs,
    fetchLimit = fetchLimit
) {
    /**
     * Falls back to an empty string when the class has no simple name.
     */
    override val tag: String
        get() = this::class.simpleName ?: ""

    override fun run(runLoopHandler: RunLoopHandler<MessageSyncResult>) {
        // Holding the instance lock stops two run calls on the same object from interleaving their
        // handler and lifecycle updates.
        synchronized(this) {
            this.runLoopHandler = runLoopHandler

            // This stays null when the channel has no chunk yet. In that case the contains check
            // below fails and a new chunk is built.
            val currentMessageChunk = channel.eitherGroupOrFeed { groupChannel ->
                Logger.devt(
                    PredefinedTag.MESSAGE_SYNC,
                    "MessageChunkCreateSync:run. ${channel.url}. chunk: ${groupChannel.messageChunk}, super: ${groupChannel.isSuper}, startingTs: $startingTs"
                )

                groupChannel.messageChunk
            }
            // A hit ends the sync as DONE without entering RUNNING or making any request.
            if (currentMessageChunk?.contains(startingTs) == true) {
                Logger.devt(
                    PredefinedTag.MESSAGE_SYNC,
                    "chunk exists($currentMessageChunk) and chunk contains the startingTs($startingTs)"
                )
                changeLifecycle(SyncLifeCycle.DONE)
                return
            }

            changeLifecycle(SyncLifeCycle.RUNNING)

            // Exceptions are wrapped and rethrown after disposing; other throwables end the sync as done.
            val error = try {
                Logger.devt(PredefinedTag.MESSAGE_SYNC, "creating new chunk")
                val newChunk = createNewChunk(startingTs)
                // A null chunk ends the sync as DONE and leaves the channel untouched.
                if (newChunk == null) {
                    changeLifecycle(SyncLifeCycle.DONE)
                    return
                }

                // tryMergeWithCurrentChunk always runs first, because it has side effects. The
                // replace branch runs only if the merge fails and the chunk read before fetching
                // is older. A null current chunk never takes this branch.
                if (!tryMergeWithCurrentChunk(newChunk) && currentMessageChunk?.isOlderThan(newChunk) == true) {
                    channel.eitherGroupOrFeed { groupChannel ->
                        Logger.devt(
                            PredefinedTag.MESSAGE_SYNC,
                            "replace with new chunk. ${groupChannel.messageChunk}"
                        )

                        groupChannel.resetMessageChunk(newChunk)
                    }
                    // The merge path upserts inside tryMergeWithCurrentChunk, so this upsert
                    // covers only the replace path.
                    channelManager.channelCacheManager.upsertChannel(channel)
                }
                null
            } catch (e: Exception) {
                SendbirdException(e)
            } catch (e: Throwable) {
                changeLifecycle(SyncLifeCycle.DONE)
                throw e
            }
            // DISPOSED is set before the wrapped exception reaches the caller, so a failed fetch
            // never ends as DONE.
            error?.let { changeLifecycle(SyncLifeCycle.DISPOSED); throw it }

            changeLifecycle(SyncLifeCycle.DONE)
            Logger.devt(
                PredefinedTag.MESSAGE_SYNC,
                "sync done for ${channel.url}. final messageChunk: ${channel.eitherGroupOrFeed { it.messageChunk }}"
            )
        }
    }

    private fun createNewChunk(startingTs: Long): MessageChunk? {
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "Create new chunk from: $startingTs")
        // With the default startingTs of Long.MAX_VALUE, no NEXT fetch is made and nextChunk stays
        // null. The chunk then comes from the PREV fetch alone.
        val nextChunk = if (startingTs == Long.MAX_VALUE) null else {
            runInDirection(
                direction = Direction.NEXT,
                startingTs = startingTs,
                isFirstSync = false,
            )
        }
        val prevChunk = runInDirection(
            direction = Direction.PREV,
            startingTs = startingTs,
            isFirstSync = false,
        )
        val newChunk = mergedOrNew(nextChunk, prevChunk)

        Logger.devt(PredefinedTag.MESSAGE_SYNC, "nextChunk: $nextChunk, prevChunk: $prevChunk, newChunk: $newChunk")

        return newChunk
    }

    /**
     * The `== true` check turns a null result from eitherGroupOrFeed into false. A true result
     * means the channel was already upserted.
     */
    private fun tryMergeWithCurrentChunk(chunk: MessageChunk): Boolean {
        return channel.eitherGroupOrFeed { groupChannel ->
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "tryMergeWithCurrentChunk. currentChunk: ${groupChannel.messageChunk}, newChunk: $chunk")

            if (groupChannel.updateMessageChunk(chunk)) {
                Logger.devt(PredefinedTag.MESSAGE_SYNC, "merged with existing chunk. ${groupChannel.messageChunk}")
                channelManager.channelCacheManager.upsertChannel(channel)
                true
            } else false
        } == true
    }

    /**
     * Builds a new instance from the arguments. Only createdAt is carried over from this instance,
     * so the copy keeps the original creation time.
     */
    override fun copy(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        startingTs: Long,
        prevLoopCountOrTargetTs: Either<Int, Long>,
        nextLoopCountOrTargetTs: Either<Int, Long>,
        fetchLimit: Int
    ): MessageSync {
        return CreateMessageChunkSync(
            context = context,
            channelManager = channelManager,
            channel = channel,
            startingTs = startingTs,
            prevLoopCountOrTargetTs = prevLoopCountOrTargetTs,
            nextLoopCountOrTargetTs = nextLoopCountOrTargetTs,
            fetchLimit = fetchLimit
        ).also {
            it.createdAt.set(createdAt.get())
        }
    }

    override fun toString(): String = buildString {
        append("CreateMessageChunkSync(tag='$tag') ")
        append(super.toString())
    }
}
