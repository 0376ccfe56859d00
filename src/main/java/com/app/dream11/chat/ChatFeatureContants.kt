/*
 * Helpers for chat message payloads: they read a caption or GIF media type out of a message's JSON
 * data, convert ReplyMessage to and from JSON with one shared Gson, and pick a one-to-one or group
 * wrapper for a Sendbird GroupChannel. Each extraction and serialization helper catches any
 * exception and returns an empty string or null, so callers get a fallback value rather than a
 * throw.
 */
package com.app.dream11.chat

import com.app.dream11.chat.models.GroupChatMessageConstants
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.sendbird.BaseChatChannel
import com.app.dream11.chat.sendbird.Dream11GroupChatChannel
import com.app.dream11.chat.sendbird.Dream11OneToOneChatChannel
import com.google.gson.Gson
import com.sendbird.android.channel.GroupChannel
import org.json.JSONObject

object ChatFeatureContants {
    /**
     * Created on first use and shared by both reply-message methods.
     */
    private val gson: Gson by lazy { Gson() }

    @JvmStatic
    fun extractFileMessageCaption(jsonObject: JSONObject): String =
        try {
            jsonObject.getString(
                GroupChatMessageConstants.GroupChatMessageContractConstant
                    .FILE_CAPTION_KEY
            )
        } catch (e: Exception) {
            ""
        }

    @JvmStatic
    fun extractFileMessageCaption(
        messageData: String,
        customType: String
    ): String {
        // For "FILE_IMAGE" the raw data is itself the caption. Any other type is parsed as JSON,
        // so malformed data or a missing caption key yields "".
        return when (customType) {
            "FILE_IMAGE" -> messageData
            else -> {
                try {
                    extractFileMessageCaption(JSONObject(messageData))
                } catch (e: Exception) {
                    ""
                }
            }
        }
    }

    @JvmStatic
    fun extractGIFMessageMediaType(messageData: String): String =
        try {
            // The data must hold a nested object under the sticker key with a media-type field
            // inside it. If either is missing, the result is "".
            JSONObject(messageData)
                .getJSONObject(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_KEY)
                .getString(
                    GroupChatMessageConstants.GroupChatMessageContractConstant
                        .GIF_STICKER_MEDIA_TYPE_KEY
                )
        } catch (e: Exception) {
            ""
        }

    const val REPLY_MESSSAGE_SERIALIZATION_VERSION = 1

    @JvmStatic
    fun serializeReplyMessage(messageData: ReplyMessage): String? =
        try {
            gson.toJson(messageData)
        } catch (e: Exception) {
            null
        }

    @JvmStatic
    fun deserializeReplyMessageObject(data: String): ReplyMessage? =
        try {
            // Returns null when parsing fails, so callers must handle a missing reply.
            gson.fromJson(data, ReplyMessage::class.java)
        } catch (e: Exception) {
            null
        }

    @JvmStatic
    fun getChannelFromGroupChannel(
        channel: GroupChannel,
        dataExtractor: ISendbirdDataExtractor
    ): BaseChatChannel =
        when {
            // Both one-to-one chats and ghost channels get the one-to-one wrapper. Every other
            // channel is treated as a group chat.
            channel.isOneOnOneChat() || channel.isOnOnOneGhostChannel() ->
                Dream11OneToOneChatChannel(channel, dataExtractor)

            else -> Dream11GroupChatChannel(channel, dataExtractor)
        }
}
