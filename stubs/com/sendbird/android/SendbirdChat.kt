// Stand-in for the Sendbird chat SDK's entry point (the SDK is not served and its server cannot
// be had): a small in-memory chat server for this process. connect() signs a user in (with the access
// token that the app's backend issued him, if it issued one: else refused with 400302), channels
// and their messages live in `channels`, and the calls answer through the handlers the app
// passes, at once, on the caller's thread. The server's state is read and changed under this object's
// lock (the app's threads and the backend stand-in's reach it at once), handlers are told after; a
// caller acting as several users in turn (a test) holds the lock meanwhile, so no other connect comes between.
package com.sendbird.android

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.MessageCollectionCreateParams
import com.sendbird.android.user.User

object SendbirdChat {
    @Volatile private var signedIn: User? = null
    @Volatile private var state = ConnectionState.CLOSED
    @Volatile private var initialized = false
    private val connectionHandlers = LinkedHashMap<String, ConnectionHandler>()
    private val channelHandlers = LinkedHashMap<String, GroupChannelHandler>()
    /** The push tokens registered per user. */
    private val pushTokens = LinkedHashMap<String, MutableSet<String>>()

    /** The stand-in's version (it is no release of the SDK) and the device's Android version, for the SDK's user agent. */
    const val sdkVersion: String = "0.0.0"
    val osVersion: String get() = android.os.Build.VERSION.RELEASE

    /** The SDK's main instance of this process (the in-memory server needs no application id). */
    internal val sendbirdChatMain = com.sendbird.android.internal.main.SendbirdChatMain("")

    @JvmStatic
    fun getCurrentUser(): User? = signedIn

    @JvmStatic
    fun getConnectionState(): ConnectionState = state

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    /** Initialises the SDK for the app (the in-memory server needs no application id). */
    @JvmStatic
    fun init(handler: (SendbirdException?) -> Unit) {
        initialized = true
        handler(null)
    }

    @JvmStatic
    fun addConnectionHandler(identifier: String, handler: ConnectionHandler) {
        synchronized(this) { connectionHandlers[identifier] = handler }
    }

    @JvmStatic
    fun addChannelHandler(identifier: String, handler: GroupChannelHandler) {
        synchronized(this) { channelHandlers[identifier] = handler }
    }

    /** The channel handlers as they are now, to tell of an event outside the lock. */
    internal fun currentChannelHandlers(): List<GroupChannelHandler> = synchronized(this) { channelHandlers.values.toList() }

    /** Registers the device's push token for the signed-in user. */
    @JvmStatic
    fun registerPushToken(token: String, unique: Boolean, handler: (PushTokenRegistrationStatus, SendbirdException?) -> Unit) {
        val user = synchronized(this) {
            signedIn?.also { user ->
                val tokens = pushTokens.getOrPut(user.userId) { mutableSetOf() }
                if (unique) tokens.clear()
                tokens.add(token)
            }
        }
        handler(if (user != null) PushTokenRegistrationStatus.SUCCESS else PushTokenRegistrationStatus.PENDING, null)
    }

    @JvmStatic
    fun unregisterPushTokenAll(handler: (SendbirdException?) -> Unit) {
        val user = synchronized(this) { signedIn?.also { pushTokens.remove(it.userId) } }
        handler(if (user != null) null else SendbirdException("Connection required.", 800101))
    }

    /** Closes the connection but keeps the signed-in user (the cached data stays). */
    @JvmStatic
    fun disconnectWebSocket(handler: (() -> Unit)?) {
        val tell = synchronized(this) { setState(ConnectionState.CLOSED) }
        tell()
        handler?.invoke()
    }

    /**
     * Opens the closed connection again for the signed-in user (as the SDK does when the network is back): the
     * connection handlers hear the reconnect start and succeed. False with no user to reconnect.
     */
    @JvmStatic
    fun reconnect(): Boolean {
        val handlers = synchronized(this) {
            if (signedIn == null) return false
            connectionHandlers.values.toList()
        }
        handlers.forEach { it.onReconnectStarted() }
        state = ConnectionState.OPEN
        handlers.forEach { it.onReconnectSucceeded() }
        return true
    }

    /** Sets the state under the lock; what it returns tells the connection handlers of a change. */
    private fun setState(newState: ConnectionState): () -> Unit {
        val old = state
        state = newState
        val userId = signedIn?.userId ?: ""
        val handlers = connectionHandlers.values.toList()
        return {
            if (old != newState) handlers.forEach {
                if (newState == ConnectionState.OPEN) it.onConnected(userId) else it.onDisconnected(userId)
            }
        }
    }

    /** Users and channels by id and URL; the backend stand-in and the SDK's cache read them from other threads. */
    internal val users: MutableMap<String, User> = java.util.concurrent.ConcurrentHashMap()
    internal val channels: MutableMap<String, GroupChannel> = java.util.concurrent.ConcurrentHashMap()
    private var lastMessageId = 0L
    private var lastTimestamp = 0L

    internal fun nextMessageId(): Long = synchronized(this) { ++lastMessageId }

    /** The server's clock: strictly increasing, so messages and channels keep their order. */
    internal fun now(): Long = synchronized(this) { maxOf(System.currentTimeMillis(), lastTimestamp + 1).also { lastTimestamp = it } }

    /** Reads what the SDK's serialize() wrote: JSON, Base64-encoded, each byte XORed with its index. */
    internal fun deserialize(data: ByteArray?): org.json.JSONObject? = try {
        val bytes = data!!.copyOf()
        for (i in bytes.indices) bytes[i] = (bytes[i].toInt() xor (i and 0xFF)).toByte()
        org.json.JSONObject(String(android.util.Base64.decode(bytes, android.util.Base64.DEFAULT), Charsets.UTF_8))
    } catch (e: Exception) {
        null
    }

    internal fun user(userId: String): User = synchronized(this) { users.getOrPut(userId) { User(userId, userId) } }

    /**
     * The access token that the app's backend (stubs/standin) issued to each user ("" once revoked). A user
     * given one connects with that token only (any other is stale); a user never given one needs none.
     */
    internal val accessTokens: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    @JvmStatic
    fun connect(userId: String, accessToken: String?, handler: (User?, SendbirdException?) -> Unit) {
        if (userId.isBlank()) {
            handler(null, SendbirdException("Invalid user id", 400100))
            return
        }
        val issued = accessTokens[userId]
        if (issued != null && accessToken != issued) {
            handler(null, SendbirdException("Invalid access token.", 400302))
            return
        }
        val user = user(userId)
        val tell = synchronized(this) {
            signedIn = user
            setState(ConnectionState.OPEN)
        }
        tell()
        handler(user, null)
    }

    @JvmStatic
    fun disconnect(handler: (() -> Unit)?) {
        val tell = synchronized(this) { setState(ConnectionState.CLOSED).also { signedIn = null } }
        tell()
        handler?.invoke()
    }

    @JvmStatic
    fun createMessageCollection(params: MessageCollectionCreateParams) = MessageCollection(params)

    @JvmStatic
    fun createGroupChannelCollection(params: GroupChannelCollectionCreateParams) = GroupChannelCollection(params)
}
