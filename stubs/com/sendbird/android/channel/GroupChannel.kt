// Stand-in for the Sendbird chat SDK's channels (the SDK is not served and its server cannot be
// had): a group channel kept by the in-memory server in SendbirdChat. Sends are answered on the
// main thread, as the SDK does, so the pending message comes first (a caller on another thread first hands it on);
// the other calls answer at once. The server keeps its own copies of the messages: a reaction changes its
// copy and reaches the clients as events; an operator's mute keeps a member from sending. A channel's state
// is read and changed under the server's lock (SendbirdChat's); handlers are told after.
package com.sendbird.android.channel

import android.os.Handler
import android.os.Looper
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.MemberStateFilter
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ReactionEventAction
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState
import com.sendbird.android.user.User
import com.sendbird.android.user.query.MemberListQuery

abstract class BaseChannel(val url: String) {
    @Volatile var name: String = ""
    @Volatile var coverUrl: String = ""
    @Volatile var customType: String? = null
    @Volatile var data: String? = null
    /**
     * In this stub, createdAt is read from the process's own clock when the object is built, even
     * for a channel rebuilt by buildFromSerializedData. In Sendbird it is the server's creation
     * time of the channel.
     */
    val createdAt: Long = SendbirdChat.now()
    open val channelType: ChannelType get() = ChannelType.GROUP
    val isOpenChannel: Boolean get() = channelType == ChannelType.OPEN
    /** The signed-in user's role here: a group channel's member role, none elsewhere. */
    /** The server keeps the messages of group channels. */
    @get:JvmName("isMessageCacheSupported\$sendbird_release")
    val isMessageCacheSupported: Boolean get() = this is GroupChannel
    @get:JvmName("getCurrentUserRole\$sendbird_release")
    val currentUserRole: Role get() = (this as? GroupChannel)?.myRole ?: Role.NONE

    companion object {
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): BaseChannel? {
            val json = SendbirdChat.deserialize(data) ?: return null
            // This stub always rebuilds a GroupChannel, whatever kind of channel was serialized.
            // Sendbird restores each channel as its own type, so an open channel comes back as an
            // OpenChannel.
            return GroupChannel(json.optString("channel_url")).apply {
                name = json.optString("name")
                coverUrl = json.optString("cover_url")
                customType = json.optString("custom_type")
                this.data = json.optString("data")
            }
        }
    }
}

class GroupChannel internal constructor(url: String) : BaseChannel(url) {
    enum class PushTriggerOption { DEFAULT, ALL, MENTION_ONLY, OFF }

    internal val messages = mutableListOf<BaseMessage>()
    internal val collections = mutableListOf<MessageCollection>()
    private val memberList = mutableListOf<Member>()
    private val typing = mutableSetOf<String>()
    private val readAt = mutableMapOf<String, Long>()
    private val pushOptions = mutableMapOf<String, PushTriggerOption>()

    @Volatile var isFrozen = false
        private set
    @Volatile var isPublic = false
        private set
    @Volatile var isSuper = false
        private set

    /** The span of this channel's messages that the SDK's local cache holds without a gap. */
    var messageChunk: com.sendbird.android.internal.message.MessageChunk? = null
    val members: List<Member> get() = synchronized(SendbirdChat) { memberList.toList() }
    val memberCount: Int get() = synchronized(SendbirdChat) { memberList.size }
    val joinedMemberCount: Int get() = synchronized(SendbirdChat) { memberList.count { it.memberState == MemberState.JOINED } }
    /** The server's last message, as a client holds it (a copy). */
    val lastMessage: BaseMessage? get() = synchronized(SendbirdChat) { messages.lastOrNull()?.copy() }

    /** The channel's members among the given users take their names and pictures. */
    fun updateMembers(users: List<User>) = synchronized(SendbirdChat) {
        users.forEach { user ->
            memberList.firstOrNull { it.userId == user.userId }?.let {
                it.nickname = user.nickname
                it.profileUrl = user.profileUrl
            }
        }
    }

    private val me: User? get() = SendbirdChat.getCurrentUser()
    private val myMember: Member? get() = synchronized(SendbirdChat) { memberList.firstOrNull { it.userId == me?.userId } }
    val myMemberState: MemberState get() = synchronized(SendbirdChat) { myMember?.memberState ?: MemberState.NONE }
    val myRole: Role get() = synchronized(SendbirdChat) { myMember?.role ?: Role.NONE }
    /** The members an operator muted: user id -> (description, start, end; -1 for no end). */
    private val mutes = mutableMapOf<String, Triple<String?, Long, Long>>()
    private fun muteOf(userId: String?) = synchronized(SendbirdChat) { mutes[userId]?.takeIf { it.third < 0 || it.third > System.currentTimeMillis() } }
    val myMutedState: MutedState get() = if (muteOf(me?.userId) != null) MutedState.MUTED else MutedState.UNMUTED
    val myPushTriggerOption: PushTriggerOption
        get() = synchronized(SendbirdChat) { pushOptions[me?.userId] ?: PushTriggerOption.DEFAULT }
    val unreadMessageCount: Int
        get() = synchronized(SendbirdChat) { messages.count { it.sender?.userId != me?.userId && it.createdAt > (readAt[me?.userId] ?: 0L) } }

    private fun refusal(): SendbirdException? = synchronized(SendbirdChat) { when {
        me == null -> SendbirdException("Connection required.", 800101)
        myMemberState != MemberState.JOINED -> SendbirdException("Not a member of the channel.", 900020)
        isFrozen && myRole != Role.OPERATOR -> SendbirdException("Channel is frozen.", 900050)
        muteOf(me?.userId) != null -> SendbirdException("User is muted.", 900041)
        else -> null
    } }

    private fun <T : BaseMessage> send(pending: T, customType: String?, data: String?, answer: (T, SendbirdException?) -> Unit): T {
        pending.customType = customType ?: ""
        pending.data = data ?: ""
        pending.requestId = "req-${System.nanoTime()}"
        pending.sendingStatus = SendingStatus.PENDING
        val error = refusal()
        val caller = Thread.currentThread()
        val main = Handler(Looper.getMainLooper())
        val reply = object : Runnable {
            override fun run() {
                if (error != null) {
                    pending.sendingStatus = SendingStatus.FAILED
                } else {
                    // the server keeps its own copy; each collection hands its handler another
                    val (stored, listeners) = synchronized(SendbirdChat) {
                        pending.messageId = SendbirdChat.nextMessageId()
                        pending.createdAt = SendbirdChat.now()
                        pending.sendingStatus = SendingStatus.SUCCEEDED
                        pending.copy().also { messages.add(it) } to collections.toList()
                    }
                    listeners.forEach { it.onMessageSent(stored) }
                }
                answer(pending, error)
            }
        }
        if (caller == main.looper.thread) {
            main.post(reply)
        } else {
            // a caller on another thread hands the pending message on after this returns: the answer
            // comes from the server's side once the caller has left the call (not on the main clock)
            server.execute {
                while (caller.state in listOf(Thread.State.RUNNABLE, Thread.State.BLOCKED)) Thread.sleep(5)
                main.post(reply)
            }
        }
        return pending
    }

    fun sendUserMessage(params: UserMessageCreateParams, handler: (UserMessage?, SendbirdException?) -> Unit): UserMessage =
        send(UserMessage(0, url, params.message, me), params.customType, params.data, handler)

    fun sendFileMessage(params: FileMessageCreateParams, handler: FileMessageHandler): FileMessage {
        val fileUrl = params.url ?: params.file?.toURI()?.toString() ?: ""
        val message = FileMessage(0, url, fileUrl, me, params.fileName ?: params.file?.name ?: "")
        return send(message, params.customType, params.data) { m, e -> handler.onResult(m, e) }
    }

    private fun react(message: BaseMessage, key: String, action: ReactionEventAction, handler: (ReactionEvent?, SendbirdException?) -> Unit) {
        val user = me
        val error = refusal()
        // applied to the server's copy, then reaching the clients as an event: the caller's
        // answer, the channel handlers' onReactionUpdated, the collections' update
        val applied = if (error != null || user == null) null else synchronized(SendbirdChat) {
            messages.firstOrNull { it.messageId == message.messageId }?.let { stored ->
                val event = ReactionEvent(stored.messageId, key, user.userId, action)
                stored.applyReactionEvent(event)
                Triple(stored, event, collections.toList())
            }
        }
        when {
            error != null -> handler(null, error)
            applied == null -> handler(null, SendbirdException("Message not found.", 400201))
            else -> {
                val (stored, event, listeners) = applied
                handler(event, null)
                tell { it.onReactionUpdated(this, event) }
                listeners.forEach { it.onMessageUpdated(stored) }
            }
        }
    }

    fun addReaction(message: BaseMessage, key: String, handler: (ReactionEvent?, SendbirdException?) -> Unit) =
        react(message, key, ReactionEventAction.ADD, handler)

    fun deleteReaction(message: BaseMessage, key: String, handler: (ReactionEvent?, SendbirdException?) -> Unit) =
        react(message, key, ReactionEventAction.DELETE, handler)

    /** The members typing now, but the signed-in user. */
    val typingUsers: List<User> get() = synchronized(SendbirdChat) { memberList.filter { it.userId in typing && it.userId != me?.userId } }

    private fun tell(event: (com.sendbird.android.handler.GroupChannelHandler) -> Unit) =
        SendbirdChat.currentChannelHandlers().forEach(event)

    fun startTyping() {
        me?.let { if (synchronized(SendbirdChat) { typing.add(it.userId) }) tell { h -> h.onTypingStatusUpdated(this) } }
    }

    fun endTyping() {
        me?.let { if (synchronized(SendbirdChat) { typing.remove(it.userId) }) tell { h -> h.onTypingStatusUpdated(this) } }
    }

    /** Changes the name, data or cover; an operator's call. */
    fun updateChannel(params: com.sendbird.android.params.GroupChannelUpdateParams, handler: (GroupChannel?, SendbirdException?) -> Unit) {
        // This stub changes the fields and answers the caller, but tells no channel handler.
        // Sendbird reports the updated channel to its handlers through onChannelChanged.
        if (myRole != Role.OPERATOR) return handler(null, SendbirdException("Not an operator.", 400108))
        synchronized(SendbirdChat) {
            params.name?.let { name = it }
            params.data?.let { data = it }
            (params.coverUrl ?: params.coverImage?.toURI()?.toString())?.let { coverUrl = it }
        }
        handler(this, null)
    }

    fun markAsRead(handler: ((SendbirdException?) -> Unit)?) {
        me?.let { synchronized(SendbirdChat) { readAt[it.userId] = lastMessage?.createdAt ?: System.currentTimeMillis() } }
        handler?.invoke(null)
    }

    fun setMyPushTriggerOption(option: PushTriggerOption, handler: (SendbirdException?) -> Unit) {
        val user = me ?: return handler(SendbirdException("Connection required.", 800101))
        synchronized(SendbirdChat) { pushOptions[user.userId] = option }
        handler(null)
    }

    /**
     * This stub adds or rejoins the signed-in user whatever isPublic is, so a private channel can
     * be joined without an invitation. Sendbird accepts join only on public group channels.
     */
    fun join(handler: (SendbirdException?) -> Unit) {
        val user = me ?: return handler(SendbirdException("Connection required.", 800101))
        synchronized(SendbirdChat) {
            val member = memberList.firstOrNull { it.userId == user.userId }
            if (member == null) memberList.add(Member(user.userId, user.nickname)) else member.memberState = MemberState.JOINED
        }
        handler(null)
        tell { it.onUserJoined(this, user) }
    }

    fun leave(handler: (SendbirdException?) -> Unit) {
        val member = synchronized(SendbirdChat) { myMember?.also { memberList.remove(it) } }
            ?: return handler(SendbirdException("Not a member of the channel.", 900020))
        handler(null)
        tell { it.onUserLeft(this, member) }
    }

    /** The server puts a user in with that state (as the app's backend asks): invited, or joined. */
    internal fun setMemberState(userId: String, state: MemberState) = synchronized(SendbirdChat) {
        val member = memberList.firstOrNull { it.userId == userId }
        if (member == null) memberList.add(Member(userId, SendbirdChat.user(userId).nickname, memberState = state)) else member.memberState = state
    }

    /** The server takes a member out (as the app's backend asks); false when he is no member. */
    internal fun removeMember(userId: String): Boolean {
        val member = synchronized(SendbirdChat) { memberList.firstOrNull { it.userId == userId }?.also { memberList.remove(it) } } ?: return false
        tell { it.onUserLeft(this, member) }
        return true
    }

    /**
     * This stub ignores description and seconds and only drops the user from the members, with no
     * handler event and nothing stopping a later join. Sendbird bans for the given seconds (-1 for
     * good), tells the handlers through onUserBanned and keeps the user out until the ban ends.
     */
    fun banUser(userId: String, description: String?, seconds: Int, handler: (SendbirdException?) -> Unit) {
        if (myRole != Role.OPERATOR) return handler(SendbirdException("Not an operator.", 400108))
        synchronized(SendbirdChat) { memberList.removeAll { it.userId == userId } }
        handler(null)
    }

    private fun setFrozen(frozen: Boolean, handler: (SendbirdException?) -> Unit) {
        if (myRole != Role.OPERATOR) return handler(SendbirdException("Not an operator.", 400108))
        isFrozen = frozen
        handler(null)
        tell { if (frozen) it.onChannelFrozen(this) else it.onChannelUnfrozen(this) }
    }

    fun freeze(handler: (SendbirdException?) -> Unit) = setFrozen(true, handler)

    fun unfreeze(handler: (SendbirdException?) -> Unit) = setFrozen(false, handler)

    fun getMyMutedInfo(handler: (Boolean, String?, Long, Long, Long, SendbirdException?) -> Unit) {
        if (me == null) return handler(false, null, -1L, -1L, -1L, SendbirdException("Connection required.", 800101))
        val mute = muteOf(me?.userId) ?: return handler(false, null, -1L, -1L, -1L, null)
        handler(true, mute.first, mute.second, mute.third, if (mute.third < 0) -1L else mute.third - System.currentTimeMillis(), null)
    }

    /** An operator mutes a member for [seconds] (-1: until unmuted): he can't send, and the handlers hear it. */
    fun muteUser(userId: String, description: String?, seconds: Int, handler: (SendbirdException?) -> Unit) {
        if (myRole != Role.OPERATOR) return handler(SendbirdException("Not an operator.", 400108))
        val member = synchronized(SendbirdChat) {
            memberList.firstOrNull { it.userId == userId }?.also {
                val now = System.currentTimeMillis()
                mutes[userId] = Triple(description, now, if (seconds < 0) -1L else now + seconds * 1000L)
            }
        } ?: return handler(SendbirdException("User not found.", 400201))
        handler(null)
        tell { it.onUserMuted(this, com.sendbird.android.user.RestrictedUser(member.userId, member.nickname)) }
    }

    /**
     * This stub removes the mute without telling any handler. Sendbird tells the channel handlers
     * through onUserUnmuted.
     */
    fun unmuteUser(userId: String, handler: (SendbirdException?) -> Unit) {
        if (myRole != Role.OPERATOR) return handler(SendbirdException("Not an operator.", 400108))
        synchronized(SendbirdChat) { mutes.remove(userId) }
        handler(null)
    }

    /**
     * This stub only checks that the URL is still registered and leaves every field as it is.
     * Sendbird's refresh reloads the channel's data from the server.
     */
    fun refresh(handler: (SendbirdException?) -> Unit) {
        handler(if (SendbirdChat.channels.containsKey(url)) null else SendbirdException("Channel not found.", 400201))
    }

    /**
     * This stub ignores limit, and next() hands over every operator at once on each call.
     * Sendbird's query pages by limit and returns an empty list once all pages are read.
     */
    fun createOperatorListQuery(limit: Int = 0): OperatorListQuery =
        OperatorListQuery { synchronized(SendbirdChat) { memberList.filter { it.role == Role.OPERATOR } } }

    fun createMemberListQuery(params: MemberListQueryParams): MemberListQuery =
        MemberListQuery({ synchronized(SendbirdChat) {
            memberList.filter {
                (params.memberStateFilter == MemberStateFilter.ALL || it.memberState.name == params.memberStateFilter.name) &&
                    (params.nicknameStartsWithFilter == null || it.nickname.startsWith(params.nicknameStartsWithFilter!!))
            }.sortedWith(compareBy({ if (params.order == MemberListQuery.Order.OPERATOR_THEN_MEMBER_ALPHABETICAL && it.role == Role.OPERATOR) 0 else 1 }, { it.nickname }))
        } }, params.limit)

    class OperatorListQuery internal constructor(private val operators: () -> List<User>) {
        fun next(handler: (List<User>?, SendbirdException?) -> Unit) = handler(operators(), null)
    }

    companion object {
        /** The server's side of the connection: answers sends made off the main thread, in the order made. */
        private val server = java.util.concurrent.Executors.newSingleThreadExecutor { Thread(it, "sendbird-server").apply { isDaemon = true } }

        /** Makes a channel with the given members (the creator joins, the others are invited). */
        @JvmStatic
        fun createChannel(params: GroupChannelCreateParams, handler: (GroupChannel?, SendbirdException?) -> Unit) {
            val (channel, error) = synchronized(SendbirdChat) { make(params) }
            handler(channel, error)
        }

        /** The channel made for the signed-in user, or why it can't be; called under the server's lock. */
        private fun make(params: GroupChannelCreateParams): Pair<GroupChannel?, SendbirdException?> {
            val creator = SendbirdChat.getCurrentUser() ?: return null to SendbirdException("Connection required.", 800101)
            // With no channelUrl given, this stub names the channel after the number of channels
            // plus one. Sendbird's server generates its own unique URL.
            val url = params.channelUrl ?: "sendbird_group_channel_${SendbirdChat.channels.size + 1}"
            if (SendbirdChat.channels.containsKey(url)) return null to SendbirdException("Channel url already exists.", 400202)
            val channel = GroupChannel(url).apply {
                name = params.name ?: ""
                coverUrl = params.coverImage?.toURI()?.toString() ?: ""
                isPublic = params.isPublic
                isSuper = params.isSuper
                customType = params.customType
                data = params.data
            }
            (listOf(creator.userId) + params.userIds).distinct().forEach { id ->
                val user = SendbirdChat.user(id)
                channel.memberList.add(
                    Member(
                        id, user.nickname,
                        if (id in params.operatorUserIds) Role.OPERATOR else Role.NONE,
                        if (id == creator.userId || params.isPublic) MemberState.JOINED else MemberState.INVITED,
                    )
                )
            }
            SendbirdChat.channels[url] = channel
            return channel to null
        }

        @JvmStatic
        fun getChannel(url: String, handler: (GroupChannel?, SendbirdException?) -> Unit) {
            val channel = SendbirdChat.channels[url]
            if (channel == null) handler(null, SendbirdException("Channel not found.", 400201)) else handler(channel, null)
        }

        @JvmStatic
        fun createMyGroupChannelListQuery(params: GroupChannelListQueryParams) = GroupChannelListQuery(params)
    }
}
