// Stand-in for the Sendbird chat SDK's messages (the SDK is not served): the members the app
// calls. The stand-in server in SendbirdChat fills them.
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.getJsonObjectOrNull
import com.sendbird.android.internal.utils.getLongOrDefault
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User

abstract class BaseMessage(
    var messageId: Long,
    val channelUrl: String,
    open val message: String,
    val sender: User?,
    var createdAt: Long = System.currentTimeMillis(),
    var customType: String = "",
    var data: String = "",
) {
    var requestId: String = ""
    var sendingStatus: SendingStatus = SendingStatus.SUCCEEDED
    val reactions: MutableList<Reaction> = mutableListOf()
    var parentMessageId: Long = 0

    /** The message that a server object gives ("message_id", "channel_url", "user", "req_id" ...). */
    constructor(context: SendbirdContext, channelManager: ChannelManager, obj: JsonObject) : this(
        obj.getLongOrDefault("message_id", 0L),
        obj.getStringOrDefault("channel_url", ""),
        obj.getStringOrDefault("message", ""),
        obj.getJsonObjectOrNull("user")?.let { Sender(context, it) },
        obj.getLongOrDefault("created_at", 0L),
        obj.getStringOrDefault("custom_type", ""),
        obj.getStringOrDefault("data", ""),
    ) {
        requestId = obj.getStringOrDefault("req_id", "")
        parentMessageId = obj.getLongOrDefault("parent_message_id", 0L)
    }

    /** A message of this device not yet known to the server (no id). */
    constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        requestId: String,
        createdAt: Long,
        sender: Sender?,
        sendingStatus: SendingStatus,
    ) : this(0L, channel.url, "", sender, createdAt) {
        this.requestId = requestId
        this.sendingStatus = sendingStatus
    }

    /** As above, keeping another message's custom type, data and parent (a copy into another channel). */
    constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        requestId: String,
        createdAt: Long,
        sender: Sender?,
        sendingStatus: SendingStatus,
        copied: BaseMessage,
    ) : this(context, channelManager, channel, requestId, createdAt, sender, sendingStatus) {
        customType = copied.customType
        data = copied.data
        parentMessageId = copied.parentMessageId
    }

    /** The message in short for the SDK's logs: its ids, time and status, not its text. */
    fun summarizedToString(): String =
        "${javaClass.simpleName}(messageId=$messageId, requestId='$requestId', createdAt=$createdAt, sendingStatus=$sendingStatus)"

    /** Applies a reaction change the way the server reports it; false when it changes nothing. */
    fun applyReactionEvent(event: ReactionEvent?): Boolean {
        if (event == null || event.messageId != messageId) return false
        val reaction = reactions.firstOrNull { it.key == event.key }
        if (event.operation == ReactionEventAction.ADD) {
            val target = reaction ?: Reaction(event.key).also { reactions.add(it) }
            if (event.userId in target.userIds) return false
            target.userIds.add(event.userId)
        } else {
            if (reaction == null || !reaction.userIds.remove(event.userId)) return false
            if (reaction.userIds.isEmpty()) reactions.remove(reaction)
        }
        return true
    }

    companion object {
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): BaseMessage? {
            val json = com.sendbird.android.SendbirdChat.deserialize(data) ?: return null
            val id = json.optLong("message_id")
            val channelUrl = json.optString("channel_url")
            val sender = json.optJSONObject("user")?.let { User.fromJson(it) }
            val message = when (json.optString("type")) {
                "FILE" -> FileMessage(id, channelUrl, json.optString("url"), sender, json.optString("name"))
                "ADMM" -> AdminMessage(id, channelUrl, json.optString("message"), json.optString("data"))
                else -> UserMessage(id, channelUrl, json.optString("message"), sender)
            }
            message.createdAt = json.optLong("created_at")
            message.customType = json.optString("custom_type")
            message.data = json.optString("data")
            return message
        }
    }
}

class UserMessage(messageId: Long, channelUrl: String, message: String, sender: User?) :
    BaseMessage(messageId, channelUrl, message, sender)

class FileMessage(messageId: Long, channelUrl: String, val url: String, sender: User?, val name: String = "") :
    BaseMessage(messageId, channelUrl, "", sender)

class AdminMessage(messageId: Long, channelUrl: String, message: String, data: String = "") :
    BaseMessage(messageId, channelUrl, message, null, data = data)

enum class ReactionEventAction { ADD, DELETE }

class ReactionEvent(val messageId: Long, val key: String, val userId: String, val operation: ReactionEventAction)
