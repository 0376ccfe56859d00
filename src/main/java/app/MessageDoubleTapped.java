/*
 * Models a double-tap on a message as an analytics event holding seven wrapper fields.
 * getProperties copies them into a fresh map under fixed keys after the event name; equals,
 * hashCode and toString cover the same fields in the same order. channelUrl and messageId are read
 * without null checks, so both must be non-null; the remaining five are optional and are left out
 * of the map when null.
 */
package app;

import shared.MessageType;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class MessageDoubleTapped implements AnalyticsEvent {
    private final ChannelRef channelUrl;
    private final ChannelType channelType;
    private final ChannelMembers memberCount;
    private final AdminFlag isAdmin;
    private final MessageRef messageId;
    private final MessageType messageType;
    private final SenderRef senderId;

    public MessageDoubleTapped(ChannelRef channelRef, ChannelType channelType2, ChannelMembers channelMembers, AdminFlag adminFlag, MessageRef messageRef, MessageType messageType2, SenderRef senderRef) {
        this.channelUrl = channelRef;
        this.channelType = channelType2;
        this.memberCount = channelMembers;
        this.isAdmin = adminFlag;
        this.messageId = messageRef;
        this.messageType = messageType2;
        this.senderId = senderRef;
    }

    @Override
    public Map<String, Object> getProperties() {
        HashMap hashMap = new HashMap();
        hashMap.put("eventName", "MessageDoubleTapped");
        // With channelUrl required, this and the messageId entry below are the only property keys
        // besides eventName that every map contains.
        hashMap.put("channelUrl", this.channelUrl.getUrl());
        ChannelType channelType2 = this.channelType;
        if (channelType2 != null) {
            hashMap.put("channel_custom_type", channelType2.getCustomType());
        }
        ChannelMembers channelMembers = this.memberCount;
        if (channelMembers != null) {
            hashMap.put("channel_member_count", channelMembers.getCount());
        }
        AdminFlag adminFlag = this.isAdmin;
        if (adminFlag != null) {
            hashMap.put("isAdmin", adminFlag.getValue());
        }
        // messageId sits among the optional fields but is unguarded; a null MessageRef throws
        // NullPointerException here and in hashCode.
        hashMap.put("messageId", this.messageId.getId());
        MessageType messageType2 = this.messageType;
        if (messageType2 != null) {
            // The map stores the MessageType's value() result under messageType, not the
            // MessageType object itself.
            hashMap.put("messageType", messageType2.value());
        }
        SenderRef senderRef = this.senderId;
        if (senderRef != null) {
            hashMap.put("senderId", senderRef.getId());
        }
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageDoubleTapped)) {
            return false;
        }
        MessageDoubleTapped other = (MessageDoubleTapped) obj;
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelType, other.channelType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberCount, other.memberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        // Comparison stops at the first differing field, checked in declaration order.
        if (!Intrinsics.areEqual(this.messageId, other.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageType, other.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, other.senderId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The 31-multiplier chain adds fields in declaration order with 0 for null optional ones;
        // i2 and i3 start at 0 and stay 0 when messageType or senderId is null.
        int i = ((this.channelUrl.hashCode() * 31) + (this.channelType == null ? 0 : this.channelType.hashCode())) * 31;
        int i2 = 0;
        int hashCode = (i + (this.memberCount == null ? 0 : this.memberCount.hashCode())) * 31;
        int i3 = 0;
        // messageId.hashCode() is added without a guard, matching its required status in
        // getProperties.
        int hashCode2 = (((hashCode + (this.isAdmin == null ? 0 : this.isAdmin.hashCode())) * 31) + this.messageId.hashCode()) * 31;
        if (this.messageType != null) {
            i3 = this.messageType.hashCode();
        }
        int i4 = (hashCode2 + i3) * 31;
        if (this.senderId != null) {
            i2 = this.senderId.hashCode();
        }
        return i4 + i2;
    }

    @Override
    public String toString() {
        // Each field name is printed with an underscore prefix, and each wrapper through its own
        // toString, with null ones shown as null.
        return "MessageDoubleTapped(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.isAdmin + ", _messageId=" + this.messageId + ", _messageType=" + this.messageType + ", _senderId=" + this.senderId + ")";
    }
}
