// Stand-in for the Sendbird chat SDK's entry point (the SDK is not served and its server cannot
// be had): a small in-memory chat server for this process. connect() signs a user in, channels
// and their messages live in `channels`, and the calls answer through the handlers the app
// passes, at once, on the caller's thread.
package com.sendbird.android

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.MessageCollectionCreateParams
import com.sendbird.android.user.User

object SendbirdChat {
    @JvmStatic
    var currentUser: User? = null
        private set

    internal val users = LinkedHashMap<String, User>()
    internal val channels = LinkedHashMap<String, GroupChannel>()
    private var lastMessageId = 0L
    private var lastTimestamp = 0L

    internal fun nextMessageId(): Long = ++lastMessageId

    /** The server's clock: strictly increasing, so messages and channels keep their order. */
    internal fun now(): Long = maxOf(System.currentTimeMillis(), lastTimestamp + 1).also { lastTimestamp = it }

    /** Reads what the SDK's serialize() wrote: JSON, Base64-encoded, each byte XORed with its index. */
    internal fun deserialize(data: ByteArray?): org.json.JSONObject? = try {
        val bytes = data!!.copyOf()
        for (i in bytes.indices) bytes[i] = (bytes[i].toInt() xor (i and 0xFF)).toByte()
        org.json.JSONObject(String(android.util.Base64.decode(bytes, android.util.Base64.DEFAULT), Charsets.UTF_8))
    } catch (e: Exception) {
        null
    }

    internal fun user(userId: String): User = users.getOrPut(userId) { User(userId, userId) }

    @JvmStatic
    fun connect(userId: String, accessToken: String?, handler: (User?, SendbirdException?) -> Unit) {
        if (userId.isBlank()) {
            handler(null, SendbirdException("Invalid user id", 400100))
            return
        }
        currentUser = user(userId)
        handler(currentUser, null)
    }

    @JvmStatic
    fun disconnect(handler: (() -> Unit)?) {
        currentUser = null
        handler?.invoke()
    }

    @JvmStatic
    fun createMessageCollection(params: MessageCollectionCreateParams) = MessageCollection(params)

    @JvmStatic
    fun createGroupChannelCollection(params: GroupChannelCollectionCreateParams) = GroupChannelCollection(params)
}
