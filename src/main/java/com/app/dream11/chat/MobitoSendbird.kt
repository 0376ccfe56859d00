/*
 * Rebuilds Sendbird users, channels and messages from JSON read through SendbirdStore's companion
 * methods. Each JSON value is turned into a string and passed through toBase64. The result goes to
 * the matching Sendbird buildFromSerializedData method, and what comes back is wrapped in the
 * app's chat types where a wrapper is used.
 */
package com.app.dream11.chat

import android.util.Base64
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.models.ChatUser
import com.app.dream11.chat.sendbird.Dream11GroupChatChannel
import com.app.dream11.chat.sendbird.Dream11OneToOneChatChannel
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.User
import o.SendbirdStore
import java.nio.charset.Charset

class MobitoSendbird(private val mobitoSendbird: SendbirdStore, private val dataExtractor: ISendbirdDataExtractor) {

    /**
     * Falls back to GuestChatUser when no "user" object is stored or Sendbird cannot rebuild a
     * user from it.
     */
    fun getUser(): IChatUser = SendbirdStore.getJsonObject("user")?.run {
        User.buildFromSerializedData(toString().toBase64())?.let {
            ChatUser(it, null, null, false)
        }
    } ?: run {
        GuestChatUser()
    }

    // Base64-encodes the UTF-8 bytes, then XORs every byte with its index
    private fun String.toBase64(): ByteArray = Base64.encode(toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT).let { data ->
        for (i in data.indices) {
            // The byte at index 3 is XORed with 3. Because of i and 0xFF, index 256 uses 0 and
            // index 257 uses 1.
            data[i] = (data[i].toInt() xor (i and 0xFF)).toByte()
        }
        data
    }

    /**
     * Returns whatever Sendbird rebuilds from the channel JSON stored under key, which may be
     * null.
     */
    fun getChannelInfo(key: String): BaseChannel? = BaseChannel.buildFromSerializedData(SendbirdStore.getChannelJsonObject(key)
            .toString().toBase64())

    /**
     * Entries that fail to rebuild are skipped, so the list can be shorter than the stored array.
     */
    fun getChatMessages(key: String): List<BaseMessage> = SendbirdStore.getJsonArray(key).let {
        val messagesList = mutableListOf<BaseMessage>()
        (0 until it.size()).forEach { index ->
            BaseMessage.buildFromSerializedData(it[index].asJsonObject.toString().toBase64())?.also {
                messagesList.add(it)
            }
        }
        messagesList
    }

    fun getChatList(): List<IChatChannel> = SendbirdStore.getJsonArray("chat_list").let {
        val chatList = mutableListOf<IChatChannel>()
        (0 until it.size()).forEach { index ->
            val item = it[index].asJsonObject
            // A channel_url containing sendbird_group_channel yields a Dream11OneToOneChatChannel,
            // and any other yields a Dream11GroupChatChannel. Each entry must rebuild to a
            // GroupChannel, because a null or another channel type makes the cast throw.
            if (item["channel_url"].asString.contains("sendbird_group_channel")) {
                chatList.add(Dream11OneToOneChatChannel(BaseChannel.buildFromSerializedData(item
                        .toString().toBase64()) as GroupChannel, dataExtractor))
            } else {
                chatList.add(Dream11GroupChatChannel(BaseChannel.buildFromSerializedData(it[index]
                        .toString().toBase64()) as GroupChannel, dataExtractor))
            }
        }
        chatList
    }
}
