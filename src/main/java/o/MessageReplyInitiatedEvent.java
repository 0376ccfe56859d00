/*
 * Analytics event recorded when a reply to a message is started. The channel and the parent
 * message sender are required. Nine other attributes are optional. getProperties flattens the
 * event into a string-keyed map: the fixed event name and the two required values are always
 * present, and each optional value is added only when it is non-null. equals and hashCode treat
 * the event as a value over all eleven fields, so identical events compare equal.
 */
package o;

import app.MediaType;

import app.Admin;
import app.Channel;
import app.ChannelMembers;
import app.CustomType;
import app.Flow;
import shared.MessageType;
import app.OtherUser;
import app.ParentMessage;
import app.ParentMessageSender;
import app.Source;

import app.AnalyticsEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MessageReplyInitiatedEvent implements AnalyticsEvent {
    @NotNull
    private final Channel channel;
    @Nullable
    private final CustomType customType;
    @Nullable
    private final ChannelMembers channelMembers;
    @Nullable
    private final Flow flow;
    @Nullable
    private final Admin admin;
    @Nullable
    private final MediaType mediaType;
    @Nullable
    private final MessageType messageType;
    @Nullable
    private final OtherUser otherUserId;
    @NotNull
    private final ParentMessageSender parentMessageSender;
    @Nullable
    private final ParentMessage parentMessageType;
    @Nullable
    private final Source source;

    public MessageReplyInitiatedEvent(@NotNull Channel channel, @Nullable CustomType customType, @Nullable ChannelMembers channelMembers, @Nullable Flow flow, @Nullable Admin admin, @Nullable MediaType mediaType, @Nullable MessageType messageType, @Nullable OtherUser otherUser, @NotNull ParentMessageSender parentMessageSender, @Nullable ParentMessage parentMessage, @Nullable Source source) {
        // Fails at construction when either required argument is null, reporting the names given
        // here.
        Intrinsics.checkNotNullParameter(channel, "_channelUrl");
        Intrinsics.checkNotNullParameter(parentMessageSender, "_parentMessageSenderId");
        this.channel = channel;
        this.customType = customType;
        this.channelMembers = channelMembers;
        this.flow = flow;
        this.admin = admin;
        this.mediaType = mediaType;
        this.messageType = messageType;
        this.otherUserId = otherUser;
        this.parentMessageSender = parentMessageSender;
        this.parentMessageType = parentMessage;
        this.source = source;
    }

    // Each set bit of mask replaces the matching optional argument with null.
    public MessageReplyInitiatedEvent(Channel channel, CustomType customType, ChannelMembers channelMembers, Flow flow, Admin admin, MediaType mediaType, MessageType messageType, OtherUser otherUser, ParentMessageSender parentMessageSender, ParentMessage parentMessage, Source source, int mask) {
        // For example, mask 6 (2+4) nulls the custom type and the channel members and keeps the
        // rest. Bits 1 and 256 would match the two required arguments, and they are not checked,
        // so those arguments always pass through unchanged.
        this(channel, (mask & 2) != 0 ? null : customType, (mask & 4) != 0 ? null : channelMembers,
                (mask & 8) != 0 ? null : flow, (mask & 16) != 0 ? null : admin,
                (mask & 32) != 0 ? null : mediaType, (mask & 64) != 0 ? null : messageType,
                (mask & 128) != 0 ? null : otherUser, parentMessageSender,
                (mask & 512) != 0 ? null : parentMessage, (mask & 1024) != 0 ? null : source);
    }

    @Override
    @NotNull
    public Map<String, Object> getProperties() {
        // A HashMap is used, so the order of the keys is not preserved for the consumer.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "MessageReplyInitiated");
        map.put("channelUrl", this.channel.getUrl());
        CustomType customType = this.customType;
        // Absent optional values are left out of the map entirely rather than stored as null keys'
        // values, so consumers see only the attributes that were supplied.
        if (customType != null) {
            map.put("channel_custom_type", customType.getType());
        }
        ChannelMembers channelMembers = this.channelMembers;
        if (channelMembers != null) {
            map.put("channel_member_count", channelMembers.getCount());
        }
        Flow flow = this.flow;
        if (flow != null) {
            map.put("flow", flow.getName());
        }
        Admin admin = this.admin;
        if (admin != null) {
            map.put("isAdmin", admin.isAdmin());
        }
        MediaType mediaType = this.mediaType;
        if (mediaType != null) {
            map.put("media_type", mediaType.getValue());
        }
        MessageType messageType = this.messageType;
        if (messageType != null) {
            map.put("messageType", messageType.value());
        }
        OtherUser otherUser = this.otherUserId;
        if (otherUser != null) {
            map.put("other_user_id", otherUser.getId());
        }
        // Always present, because the constructor rejects a null parent message sender.
        map.put("parentMessageSenderId", this.parentMessageSender.getId());
        ParentMessage parentMessage = this.parentMessageType;
        if (parentMessage != null) {
            map.put("parentMessageType", parentMessage.getType());
        }
        Source source = this.source;
        if (source != null) {
            map.put("source", source.getName());
        }
        return map;
    }

    /**
     * Compares all eleven fields null-safely in declaration order and returns false at the first
     * one that differs.
     */
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageReplyInitiatedEvent)) {
            return false;
        }
        MessageReplyInitiatedEvent messageReplyInitiatedEvent = (MessageReplyInitiatedEvent) obj;
        if (!Intrinsics.areEqual(this.channel, messageReplyInitiatedEvent.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customType, messageReplyInitiatedEvent.customType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMembers, messageReplyInitiatedEvent.channelMembers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flow, messageReplyInitiatedEvent.flow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.admin, messageReplyInitiatedEvent.admin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaType, messageReplyInitiatedEvent.mediaType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageType, messageReplyInitiatedEvent.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, messageReplyInitiatedEvent.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentMessageSender, messageReplyInitiatedEvent.parentMessageSender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentMessageType, messageReplyInitiatedEvent.parentMessageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, messageReplyInitiatedEvent.source)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int customTypeHash;
        // Channel and parent message sender are hashed directly, because the constructor
        // guarantees they are non-null.
        int channelHash = this.channel.hashCode();
        CustomType customType = this.customType;
        int sourceHash = 0;
        if (customType == null) {
            customTypeHash = 0;
        } else {
            customTypeHash = customType.hashCode();
        }
        // Builds the standard 31-multiplier chain over the fields in declaration order, with a
        // null field contributing 0. For example, if only the channel hashes to 1 and every other
        // contribution is 0, the result is 1 multiplied by 31 ten times, wrapping on int overflow.
        int afterCustomType = ((channelHash * 31) + customTypeHash) * 31;
        ChannelMembers channelMembers = this.channelMembers;
        int afterMembers = (afterCustomType + (channelMembers == null ? 0 : channelMembers.hashCode())) * 31;
        Flow flow = this.flow;
        int afterFlow = (afterMembers + (flow == null ? 0 : flow.hashCode())) * 31;
        Admin admin = this.admin;
        int afterAdmin = (afterFlow + (admin == null ? 0 : admin.hashCode())) * 31;
        MediaType mediaType = this.mediaType;
        int afterMediaType = (afterAdmin + (mediaType == null ? 0 : mediaType.hashCode())) * 31;
        MessageType messageType = this.messageType;
        int afterMessageType = (afterMediaType + (messageType == null ? 0 : messageType.hashCode())) * 31;
        OtherUser otherUser = this.otherUserId;
        int afterParentSender = (((afterMessageType + (otherUser == null ? 0 : otherUser.hashCode())) * 31) + this.parentMessageSender.hashCode()) * 31;
        ParentMessage parentMessage = this.parentMessageType;
        int afterParentMessage = (afterParentSender + (parentMessage == null ? 0 : parentMessage.hashCode())) * 31;
        Source source = this.source;
        if (source != null) {
            sourceHash = source.hashCode();
        }
        return afterParentMessage + sourceHash;
    }

    @NotNull
    public String toString() {
        return "MessageReplyInitiated(_channelUrl=" + this.channel + ", _channel_custom_type=" + this.customType + ", _channel_member_count=" + this.channelMembers + ", _flow=" + this.flow + ", _isAdmin=" + this.admin + ", _media_type=" + this.mediaType + ", _messageType=" + this.messageType + ", _other_user_id=" + this.otherUserId + ", _parentMessageSenderId=" + this.parentMessageSender + ", _parentMessageType=" + this.parentMessageType + ", _source=" + this.source + ')';
    }
}
