/*
 * Builds a ChatNotificationModel, a channel plus one message, from either a notification JSON
 * payload or in-app channel and message objects. Both paths fill ChatChannelInfo, ChatMessageInfo
 * and an optional ChatSenderInfo the same way. Absent channel text values and most absent message
 * text values become empty strings. The JSON path resolves the sender avatar through
 * AvatarResolver for the application context, and a missing "channel" object makes it throw.
 */
package com.app.dream11.chat;

import com.app.dream11.chat.interfaces.IAdminTemplateMessage;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.dream11.DreamApplication;

import java.util.Objects;

import shared.AvatarResolver;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class ChatNotificationModelKt {
    public static final ChatNotificationModel mapToChatNotificationModel(JSONObject jsonObject) {
        try {
            Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
            // getJSONObject throws JSONException when "channel" is absent, and sneakyThrow
            // rethrows it unchanged without a throws clause.
            JSONObject chatChannelInfoJsonObject = jsonObject.getJSONObject("channel");
            // Channel fields default to empty strings; custom_type uses optString without a
            // fallback, which in org.json also yields an empty string for a missing key.
            ChatChannelInfo chatChannelInfo = new ChatChannelInfo(
                chatChannelInfoJsonObject.optString("channel_url", ""), 
                chatChannelInfoJsonObject.optString("name", ""), 
                chatChannelInfoJsonObject.optString("custom_type"), 
                chatChannelInfoJsonObject.optString("cover_img_url", "")
            );
            // The sender is optional: a payload with no "sender" object gives a message with a
            // null sender.
            JSONObject senderJsonObject = jsonObject.optJSONObject("sender");
            // Objects.toString turns a null resolved avatar URL into an empty string, so the
            // non-null check in ChatSenderInfo passes.
            ChatSenderInfo chatSenderInfo = senderJsonObject != null ? new ChatSenderInfo(
                senderJsonObject.optString("id", ""), 
                senderJsonObject.optString("name", ""), 
                Objects.toString(AvatarResolver.forContext(DreamApplication.instance()).resolveUrl(senderJsonObject.optString("profile_url", "")), "")
            ) : null;

            return new ChatNotificationModel(
                chatChannelInfo,
                new ChatMessageInfo(
                    jsonObject.optString("message_id"),
                    jsonObject.optString("message"),
                    jsonObject.optString("custom_type", ""),
                    jsonObject.optString("data", ""),
                    chatSenderInfo
                )
            );
        } catch (JSONException e) {
            throw ChatNotificationModelKt.<RuntimeException>sneakyThrow(e);
        }
    }

    public static final ChatNotificationModel mapToChatNotificationModel(IChatChannel channelInfo, IMessage message) {
        Intrinsics.checkNotNullParameter(channelInfo, "channelInfo");
        Intrinsics.checkNotNullParameter(message, "message");
        ChatChannelInfo chatChannelInfo = new ChatChannelInfo(channelInfo.getChannelUrl(), channelInfo.getChannelName(), channelInfo.getChannelType(), channelInfo.getChannelProfileUrl());
        IChatUser sender = message.getSender();
        // Admin template messages never carry sender info, even when getSender returns a user.
        ChatSenderInfo chatSenderInfo = (message instanceof IAdminTemplateMessage) || sender == null ? null : new ChatSenderInfo(sender.getUserId(), sender.getTeamName(), Objects.toString(sender.getProfilePicUrl(), ""));

        return new ChatNotificationModel(
            chatChannelInfo,
            new ChatMessageInfo(
                String.valueOf(message.getMessageId()),
                Objects.toString(message.getMessage(), ""),
                message.getCustomType(),
                message.getData(),
                chatSenderInfo
            )
        );
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original exception is thrown as is; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
