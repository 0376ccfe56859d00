/*
 * Sends file messages one at a time per channel, in the order they were enqueued, even when later
 * items become ready before earlier ones. An Item whose command is still null blocks the head of
 * its channel's queue until sendFileMessageWithOrder runs again and finds the command set.
 * sendFileMessageWithOrder marks the channel busy, removes the ready head and hands it to
 * sendFileMessage. The response callback then runs the item's handler, clears the busy flag and
 * recurses to the next head. sendFileMessage turns the server response into a BaseFileMessage,
 * updates the current user, member, last message and caches, and can attach a blocking HTTP
 * fallback.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.client.ResponseHandler
import com.sendbird.android.internal.network.commands.api.message.SendFileMessageRequest
import com.sendbird.android.internal.network.commands.ws.CommandFallbackApiHandler
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedFileMessageCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedNewMessageCommand
import com.sendbird.android.internal.network.commands.ws.SendFileMessageCommand
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.SendingStatus
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ConcurrentMap

/**
 * Maintains FIFO queue for requests to send file messages.
 */
internal class FileMessageCommandQueue(
    val context: SendbirdContext,
    val channelManager: ChannelManager
) {
    // Queued file message requests, per channel.
    private val sendingFileMessagesMap: ConcurrentMap<BaseChannel, ConcurrentLinkedQueue<Item>> =
        ConcurrentHashMap()
    /**
     * Per-channel busy flag, guarded by the lock on this. It is true while a head item is in
     * flight and is reset when that send answers or when the head turns out not to be ready.
     */
    private val isSendingFileMessageMap: ConcurrentMap<BaseChannel, Boolean> = ConcurrentHashMap()

    /**
     * Adds the item to the tail of the channel's queue, creating the queue on first use, and then
     * attempts a send. If another send for the channel is in flight, or the head still has no
     * command, the attempt returns without sending.
     */
    internal fun enqueue(channel: BaseChannel, item: Item) {
        Logger.dev("enqueue(channelUrl: ${channel.url}, item: $item)")
        val queue =
            sendingFileMessagesMap.getOrPut(channel) { ConcurrentLinkedQueue() }
        // Locking on the queue keeps this add from interleaving with the peek-then-remove step in
        // sendFileMessageWithOrder.
        synchronized(queue) {
            queue.add(item)
        }
        sendFileMessageWithOrder(channel)
    }

    /**
     * This is a no-op when the channel has no queue or the item is absent. Because Item is a data
     * class, matching compares all four properties by value, including the current command and the
     * handler reference.
     */
    internal fun remove(channel: BaseChannel, item: Item) {
        Logger.dev("remove(channelUrl: ${channel.url}, item: $item)")
        sendingFileMessagesMap[channel]?.let {
            synchronized(it) {
                it.remove(item)
            }
        }
    }

    /**
     * Peeks the head of the channel's queue and sends it if its command is ready.
     *
     * Returns early if a file message of the channel is already being sent.
     * Once the head is sent, the next one in the queue is processed.
     *
     * @param channel             the channel
     */
    internal fun sendFileMessageWithOrder(channel: BaseChannel) {
        // The whole method holds the lock on this, so the busy-flag check and set cannot race
        // between threads. If the send callback runs on the same thread, the recursive call can
        // still re-enter because JVM monitors are reentrant.
        synchronized(this) {
            if (isSendingFileMessageMap[channel] == true) {
                Logger.dev("sendFileMessageWithOrder: return early because it's already sending")
                return
            }

            // The flag is set before the queue is read, so any concurrent caller stops at the
            // check above.
            isSendingFileMessageMap[channel] = true

            val sendingFileMessagesQueue = sendingFileMessagesMap[channel]
            if (sendingFileMessagesQueue == null) {
                Logger.dev("sendFileMessageWithOrder: return early because the queue for the corresponding channel URL does not exist")
                return
            }

            // If the head's command is null, its file is still being uploaded.
            // ..otherwise, remove the head and send it.
            val head = synchronized(sendingFileMessagesQueue) {
                // The head is peeked rather than polled, so an unready head keeps its place and
                // holds back everything behind it. For example, with A uploading and B ready, B's
                // enqueue finds A at the head with a null command and returns. B is sent only
                // after A is sent.
                val head = sendingFileMessagesQueue.peek()
                Logger.dev("sendFileMessageWithOrder: peeked: $head, ${head?.let { "reqId=${it.pendingMessage.requestId}, Ready=${it.command != null}" }}")
                // If there is no head or head's command is null, wait until file upload completes.
                if (head == null || head.command == null) {
                    Logger.dev("sendFileMessageWithOrder: command is null. waiting for upload to complete. $head")
                    // The flag is cleared so that a later call, after the head's command is set,
                    // can retry.
                    isSendingFileMessageMap[channel] = false
                    return
                }
                // The head leaves the queue only once it is ready and about to be sent, so a
                // remove() call afterwards no longer finds it.
                sendingFileMessagesQueue.remove(head)
                head
            }

            // command is a var, so it is read again here after leaving the queue lock.
            sendFileMessage(channel, head.command ?: return, head) { result, fromApi ->
                Logger.dev("sendFileMessageWithOrder: onSent $result, fromApi=$fromApi")

                // The item's handler runs before the flag is cleared and the next head is tried.
                // This means A's handler always sees its result before B is sent.
                head.handler(result, fromApi)

                isSendingFileMessageMap[channel] = false
                sendFileMessageWithOrder(channel)
            }
        }
    }

    /**
     * Sends file message to server with a websocket command or a HTTP request.
     *
     * @param channel           the channel instance
     * @param command           the command to send file message
     * @param onCommandSent     the callback invoked when response is received
     */
    private fun sendFileMessage(
        channel: BaseChannel,
        command: SendFileMessageCommand,
        item: Item,
        onCommandSent: (Either<BaseFileMessage, SendbirdException>, Boolean) -> Unit
    ) {
        // A fallback is attached only for items that allow it. It builds an HTTP request from the
        // command, using the open-channel flag captured now and the current user at call time, and
        // returns the blocking API result as a command.
        command.fallbackApiHandler = if (item.useFallbackApi) {
            val isOpenChannel = item.pendingMessage.isOpenChannel()
            CommandFallbackApiHandler {
                sendFileMessageApiBlocking(
                    command.toSendFileMessageRequest(isOpenChannel, context.currentUser)
                ) as ReceiveSBCommand
            }
        } else null

        // The typed send routes the outcome to onResult below. Every branch ends by calling
        // onCommandSent exactly once.
        channelManager.requestQueue
            .send<ReceivedNewMessageCommand>(true, command, object : ResponseHandler {
                override fun onResult(result: Response<*>) {
                    when (result) {
                        is Response.Success<*> -> {
                            // Only a ReceivedNewMessageCommand is treated as a sent message. Any
                            // other successful value falls to the malformed-data branch below.
                            if (result.value is ReceivedNewMessageCommand) {
                                val onSentResult: Response<BaseFileMessage> = try {
                                    val newMessageCommand = result.value as ReceivedNewMessageCommand
                                    Logger.dev("handleNewMessageSent(command: $newMessageCommand, channel: ${channel.summarizedToString()})")
                                    val message = MessageFactory.createMessage(
                                        channelManager.context,
                                        channelManager,
                                        newMessageCommand
                                    )
                                    // A non-file message becomes a SendbirdMalformedDataException.
                                    // It is a SendbirdException subtype, so the catch below turns
                                    // it into a Failure.
                                    if (message !is BaseFileMessage) {
                                        val e = SendbirdMalformedDataException(
                                            "Failed to create BaseMessage in handleNewMessageResponse() with command [${newMessageCommand.payload}]"
                                        )
                                        Logger.w(e.message)
                                        throw e
                                    }

                                    val currentUser = channelManager.context.currentUser
                                    // When the returned message was sent by the current user, the
                                    // cached current user is refreshed from the sender data the
                                    // server sent back.
                                    if (BaseMessage.belongsTo(message, currentUser)) {
                                        val sender = message._sender
                                        if (sender != null && currentUser != null) {
                                            currentUser.updateProperties(sender)
                                        }
                                    }

                                    // For group or feed channels, the member matching the sender
                                    // is updated and the message is upserted with notification.
                                    // The channel row is upserted only when
                                    // setLastMessageByCreatedAt reports a change.
                                    if (channel is GroupChannel || channel is FeedChannel) {
                                        val channelChanged = channel.eitherGroupOrFeed { groupChannel: GroupChannel ->
                                            val sender = message._sender
                                            val member = groupChannel.getMember(sender?.userId)
                                            if (sender != null && member != null) {
                                                member.updateProperties(sender)
                                            }
                                            val lastMessageUpdated = groupChannel.setLastMessageByCreatedAt(message)
                                            if (lastMessageUpdated) {
                                                channelManager.channelCacheManager.upsertChannel(channel)
                                            }
                                            channelManager.channelCacheManager.upsertMessagesAndNotify(channel, listOf(message))
                                            lastMessageUpdated
                                        } ?: false
                                        // onChannelChanged is broadcast only when the last message
                                        // actually changed.
                                        if (channelChanged) {
                                            channelManager.broadcast {
                                                onChannelChanged(channel)
                                            }
                                        }
                                    }

                                    Response.Success(message)
                                } catch (e: SendbirdException) {
                                    Response.Failure(e)
                                }

                                // The fallback flag comes from the response command itself. It is
                                // false when the value is not a ReceiveSBCommand.
                                val fromFallbackApi = (result.value as? ReceiveSBCommand)?.fromFallbackApi ?: false
                                Logger.dev("send command result: $onSentResult, fromFallbackApi: $fromFallbackApi")

                                // The status is set to SUCCEEDED before the callback, so the
                                // handler sees the final sending status on the returned message.
                                when (onSentResult) {
                                    is Response.Success<*> -> onSentResult.apply {
                                        (value as BaseFileMessage).sendingStatus = SendingStatus.SUCCEEDED
                                        onCommandSent(Either.Left(value as BaseFileMessage), fromFallbackApi)
                                    }
                                    is Response.Failure<*> -> onCommandSent(Either.Right(onSentResult.e), fromFallbackApi)
                                }
                            } else {
                                // A success carrying an unexpected type is reported as a
                                // malformed-data failure, with the fallback flag fixed at false.
                                val e = SendbirdMalformedDataException(
                                    "Failed to parse response in sendMessage(). sendCommand=${command.payload}, received=${result.value}",
                                )
                                Logger.w(e.message)
                                val onSentResult: Response<BaseFileMessage> = Response.Failure(e)
                                val fromFallbackApi = false
                                Logger.dev("send command result: $onSentResult, fromFallbackApi: $fromFallbackApi")

                                when (onSentResult) {
                                    is Response.Success<*> -> onSentResult.apply {
                                        (value as BaseFileMessage).sendingStatus = SendingStatus.SUCCEEDED
                                        onCommandSent(Either.Left(value as BaseFileMessage), fromFallbackApi)
                                    }
                                    is Response.Failure<*> -> onCommandSent(Either.Right(onSentResult.e), fromFallbackApi)
                                }
                            }
                        }
                        is Response.Failure<*> -> {
                            // Failures from the request queue pass through with their own
                            // fromFallbackApi flag. The unchecked cast is harmless because only e
                            // is read from the failure.
                            @Suppress("UNCHECKED_CAST")
                            val onSentResult = result as Response<BaseFileMessage>
                            val fromFallbackApi = result.fromFallbackApi
                            Logger.dev("send command result: $onSentResult, fromFallbackApi: $fromFallbackApi")

                            when (onSentResult) {
                                is Response.Success<*> -> onSentResult.apply {
                                    (value as BaseFileMessage).sendingStatus = SendingStatus.SUCCEEDED
                                    onCommandSent(Either.Left(value as BaseFileMessage), fromFallbackApi)
                                }
                                is Response.Failure<*> -> onCommandSent(Either.Right(onSentResult.e), fromFallbackApi)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Blocks the calling thread on the request future with get(). Any exception while waiting is
     * wrapped in a SendbirdException. A success's JSON object is re-serialized into a
     * ReceivedFileMessageCommand, and a failure rethrows its exception.
     */
    private fun sendFileMessageApiBlocking(request: SendFileMessageRequest): ReceivedFileMessageCommand {
        val result = try {
            context.requestQueue.send(request, request.requestId).get()
        } catch (e: Exception) {
            throw SendbirdException(e)
        }
        return when (result) {
            is Response.Success<*> -> ReceivedFileMessageCommand((result.value as JsonObject).toString(), true)
            is Response.Failure<*> -> throw result.e
        }
    }

    /**
     * pendingMessage is the local message being sent. A null command means the item is not yet
     * sendable. The handler receives either the sent message or the error, plus whether the
     * response came through the fallback API.
     */
    data class Item(
        val pendingMessage: BaseFileMessage,
        val useFallbackApi: Boolean,
        var command: SendFileMessageCommand?,
        val handler: (Either<BaseFileMessage, SendbirdException>, Boolean) -> Unit
    ) {
        /**
         * Prints only the requestId rather than the whole message, and leaves out the handler, to
         * keep log lines short.
         */
        override fun toString() = "Item(requestId=${pendingMessage.requestId}, useFallbackApi=$useFallbackApi, command=$command)"
    }
}
