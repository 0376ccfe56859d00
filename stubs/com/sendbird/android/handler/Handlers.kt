// Stand-ins for the Sendbird chat SDK's callback interfaces (the SDK is not served): the ones the
// app implements or passes as lambdas.
package com.sendbird.android.handler

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.collection.MessageContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage

fun interface FileMessageHandler {
    fun onResult(message: FileMessage?, e: SendbirdException?)
}

interface MessageCollectionInitHandler {
    fun onCacheResult(messages: List<BaseMessage>?, e: SendbirdException?)
    fun onApiResult(messages: List<BaseMessage>?, e: SendbirdException?)
}

interface MessageCollectionHandler : BaseMessageCollectionHandler {
    fun onMessagesAdded(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    fun onMessagesUpdated(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    fun onMessagesDeleted(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    fun onChannelUpdated(context: GroupChannelContext, channel: GroupChannel)
    fun onChannelDeleted(context: GroupChannelContext, channelUrl: String)
    override fun onHugeGapDetected()
}

interface GroupChannelCollectionHandler {
    fun onChannelsAdded(context: GroupChannelContext, channels: List<GroupChannel>)
    fun onChannelsUpdated(context: GroupChannelContext, channels: List<GroupChannel>)
    fun onChannelsDeleted(context: GroupChannelContext, deletedChannelUrls: List<String>)
}

/** Told when the connection to the chat server opens or closes. */
interface ConnectionHandler {
    fun onConnected(userId: String)
    fun onDisconnected(userId: String)
    fun onReconnectStarted()
    fun onReconnectSucceeded()
    fun onReconnectFailed()
}

/** Told of what happens in the group channels of the signed-in user. */
abstract class GroupChannelHandler {
    /**
     * Unlike the SDK's GroupChannelHandler, which extends BaseChannelHandler and offers more
     * callbacks such as onMessageUpdated and onMessageDeleted, this stub has only the callbacks
     * below, so overriding any other callback will not compile against it.
     */
    abstract fun onMessageReceived(channel: com.sendbird.android.channel.BaseChannel, message: BaseMessage)
    open fun onReactionUpdated(channel: com.sendbird.android.channel.BaseChannel, reactionEvent: com.sendbird.android.message.ReactionEvent) {}
    open fun onTypingStatusUpdated(channel: GroupChannel) {}
    open fun onUserLeft(channel: GroupChannel, user: com.sendbird.android.user.User) {}
    open fun onUserReceivedInvitation(channel: GroupChannel, user: com.sendbird.android.user.User?, invitees: List<com.sendbird.android.user.User>) {}
    open fun onUserJoined(channel: GroupChannel, user: com.sendbird.android.user.User) {}
    open fun onChannelFrozen(channel: com.sendbird.android.channel.BaseChannel) {}
    open fun onChannelUnfrozen(channel: com.sendbird.android.channel.BaseChannel) {}
    open fun onUserMuted(channel: com.sendbird.android.channel.BaseChannel, restrictedUser: com.sendbird.android.user.RestrictedUser) {}
}
