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
import com.sendbird.android.internal.utils.generateRequestId
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.ScheduledFileMessageCreateParams
import com.sendbird.android.params.ScheduledUserMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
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
    var reqId: String = ""
    open var requestId: String
        get() = reqId
        set(value) {
            reqId = value
        }
    @set:JvmName("setSendingStatus\$sendbird_release")
    var sendingStatus: SendingStatus = SendingStatus.SUCCEEDED
    var updatedAt: Long = 0

    /** The SDK's context and channel manager of a message made here (the server's own make new ones). */
    @get:JvmName("getContext\$sendbird_release")
    var context: SendbirdContext = SendbirdContext()
        private set
    @get:JvmName("getChannelManager\$sendbird_release")
    var channelManager: ChannelManager = ChannelManager()
        private set

    /** Values kept with a message and carries into its copies. */
    @get:JvmName("get_extras\$sendbird_release")
    val _extras: MutableMap<String, Any> = mutableMapOf()

    /** What a pending message is sent with; the stand-in's messages keep none. */
    open val messageCreateParams: Any? get() = null

    /** A failed message can be sent again. */
    open fun isResendable(): Boolean = sendingStatus == SendingStatus.FAILED

    /** The stand-in's server never resends a message by itself. */
    open fun `isAutoResendable$sendbird_release`(): Boolean = false

    /** The message as a server object, with the keys its constructor reads. */
    open fun `toJson$sendbird_release`(): JsonObject = JsonObject().apply {
        addProperty("message_id", messageId)
        addProperty("channel_url", channelUrl)
        addProperty("message", message)
        sender?.let { user ->
            add("user", JsonObject().apply {
                addProperty("user_id", user.userId)
                addProperty("nickname", user.nickname)
                addProperty("profile_url", user.profileUrl)
            })
        }
        addProperty("created_at", createdAt)
        addProperty("updated_at", updatedAt)
        addProperty("custom_type", customType)
        addProperty("data", data)
        addProperty("req_id", reqId)
        addProperty("parent_message_id", parentMessageId)
    }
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
        updatedAt = obj.getLongOrDefault("updated_at", 0L)
        this.context = context
        this.channelManager = channelManager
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
        this.context = context
        this.channelManager = channelManager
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

    /** The message as the other side holds it (the server's copy of a client's, or a client's of the server's): the same values, its own reactions. */
    internal fun copy(): BaseMessage = when (this) {
        is FileMessage -> FileMessage(messageId, channelUrl, url, sender, name)
        is AdminMessage -> AdminMessage(messageId, channelUrl, message, data)
        else -> UserMessage(messageId, channelUrl, message, sender)
    }.also { c ->
        c.createdAt = createdAt; c.customType = customType; c.data = data; c.reqId = reqId
        c.sendingStatus = sendingStatus; c.updatedAt = updatedAt; c.parentMessageId = parentMessageId
        c._extras.putAll(_extras)
        reactions.forEach { c.reactions.add(Reaction(it.key, it.userIds.toMutableList(), it.updatedAt)) }
    }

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

class UserMessage : BaseMessage {
    /** The text: the server's, or what a pending message is sent with. */
    override var message: String = super.message

    constructor(messageId: Long, channelUrl: String, message: String, sender: User?) :
        super(messageId, channelUrl, message, sender)

    constructor(context: SendbirdContext, channelManager: ChannelManager, obj: JsonObject) :
        super(context, channelManager, obj)

    /** A pending message of the signed-in user, with the params' text. */
    constructor(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, params: UserMessageCreateParams) :
        super(context, channelManager, channel, generateRequestId(), System.currentTimeMillis(), context.currentUser?.let { Sender(it.userId, it.nickname, it.profileUrl) }, SendingStatus.PENDING) {
        message = params.message
        customType = params.customType ?: ""
        data = params.data ?: ""
    }

    /** A scheduled message of the signed-in user. */
    constructor(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, params: ScheduledUserMessageCreateParams) :
        super(context, channelManager, channel, generateRequestId(), System.currentTimeMillis(), context.currentUser?.let { Sender(it.userId, it.nickname, it.profileUrl) }, SendingStatus.SCHEDULED) {
        message = params.message
        customType = params.customType ?: ""
        data = params.data ?: ""
    }

    /** A pending copy of another message in the target channel. */
    constructor(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, copied: UserMessage) :
        super(context, channelManager, channel, generateRequestId(), System.currentTimeMillis(), context.currentUser?.let { Sender(it.userId, it.nickname, it.profileUrl) }, SendingStatus.PENDING, copied) {
        message = copied.message
    }
}

class FileMessage : BaseMessage {
    var url: String
        private set
    var name: String
        private set

    constructor(messageId: Long, channelUrl: String, url: String, sender: User?, name: String = "") :
        super(messageId, channelUrl, "", sender) {
        this.url = url
        this.name = name
    }

    /** The file message that a server object gives ("url", "name"). */
    constructor(context: SendbirdContext, channelManager: ChannelManager, obj: JsonObject) :
        super(context, channelManager, obj) {
        url = obj.getStringOrDefault("url", "")
        name = obj.getStringOrDefault("name", "")
    }

    /** A pending file message of the signed-in user. */
    constructor(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, params: FileMessageCreateParams) :
        super(context, channelManager, channel, generateRequestId(), System.currentTimeMillis(), context.currentUser?.let { Sender(it.userId, it.nickname, it.profileUrl) }, SendingStatus.PENDING) {
        url = params.url ?: params.file?.toURI()?.toString() ?: ""
        name = params.fileName ?: params.file?.name ?: ""
        customType = params.customType ?: ""
        data = params.data ?: ""
    }

    /** A scheduled file message of the signed-in user. */
    constructor(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, params: ScheduledFileMessageCreateParams) :
        super(context, channelManager, channel, generateRequestId(), System.currentTimeMillis(), context.currentUser?.let { Sender(it.userId, it.nickname, it.profileUrl) }, SendingStatus.SCHEDULED) {
        url = params.url ?: ""
        name = params.fileName ?: ""
        customType = params.customType ?: ""
        data = params.data ?: ""
    }

    /** A pending copy of another file message in the target channel. */
    constructor(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, copied: FileMessage) :
        super(context, channelManager, channel, generateRequestId(), System.currentTimeMillis(), context.currentUser?.let { Sender(it.userId, it.nickname, it.profileUrl) }, SendingStatus.PENDING, copied) {
        url = copied.url
        name = copied.name
    }
}

class AdminMessage : BaseMessage {
    constructor(messageId: Long, channelUrl: String, message: String, data: String = "") :
        super(messageId, channelUrl, message, null, data = data)

    constructor(context: SendbirdContext, channelManager: ChannelManager, obj: JsonObject) :
        super(context, channelManager, obj)
}

enum class ReactionEventAction { ADD, DELETE }

class ReactionEvent(val messageId: Long, val key: String, val userId: String, val operation: ReactionEventAction)
