/*
 * Represents a message-copy analytics event as an immutable value of seven wrapper fields.
 * getProperties writes them into a new map under fixed string keys, adding the event name first;
 * equals, hashCode and toString follow the same seven fields in one order. Only channelUrl is read
 * unguarded in getProperties and hashCode, so it is the one field that must be non-null; every
 * other field is optional and its key is simply missing when null.
 */
package app;

import shared.MessageType;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class MessageCopied implements AnalyticsEvent {
    private final ChannelRef channelUrl;
    private final ChannelType channelType;
    private final ChannelMembers memberCount;
    private final AdminFlag isAdmin;
    private final MessageType messageType;
    private final UserRef otherUserId;
    private final SenderRef senderId;

    public MessageCopied(ChannelRef channelRef, ChannelType channelType2, ChannelMembers channelMembers, AdminFlag adminFlag, MessageType messageType2, UserRef userRef, SenderRef senderRef) {
        this.channelUrl = channelRef;
        this.channelType = channelType2;
        this.memberCount = channelMembers;
        this.isAdmin = adminFlag;
        this.messageType = messageType2;
        this.otherUserId = userRef;
        this.senderId = senderRef;
    }

    @Override
    public Map<String, Object> getProperties() {
        HashMap hashMap = new HashMap();
        hashMap.put("eventName", "MessageCopied");
        // channelUrl is dereferenced directly, so constructing the event with a null ChannelRef
        // fails only later, here or in hashCode.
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
        MessageType messageType2 = this.messageType;
        if (messageType2 != null) {
            // The shared MessageType contributes its value() result, so the map holds that value
            // rather than the MessageType object.
            hashMap.put("messageType", messageType2.value());
        }
        UserRef userRef = this.otherUserId;
        if (userRef != null) {
            hashMap.put("other_user_id", userRef.getId());
        }
        SenderRef senderRef = this.senderId;
        if (senderRef != null) {
            // senderId and other_user_id come from different wrapper types and land under separate
            // keys, so both may be present at once.
            hashMap.put("senderId", senderRef.getId());
        }
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageCopied)) {
            return false;
        }
        MessageCopied other = (MessageCopied) obj;
        // Fields are compared in declaration order and the first mismatch returns false; areEqual
        // treats two nulls as equal.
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
        if (!Intrinsics.areEqual(this.messageType, other.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, other.senderId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-based chain over the seven fields in declaration order: with only channelUrl set,
        // hashing to h, and the rest null, the result is h times 31 to the sixth power, wrapping
        // on int overflow.
        int i = ((this.channelUrl.hashCode() * 31) + (this.channelType == null ? 0 : this.channelType.hashCode())) * 31;
        int i2 = 0;
        int hashCode = (((i + (this.memberCount == null ? 0 : this.memberCount.hashCode())) * 31) + (this.isAdmin == null ? 0 : this.isAdmin.hashCode())) * 31;
        int i3;
        int hashCode2 = (hashCode + (this.messageType == null ? 0 : this.messageType.hashCode())) * 31;
        if (this.otherUserId == null) {
            i3 = 0;
        } else {
            i3 = this.otherUserId.hashCode();
        }
        int i4 = (hashCode2 + i3) * 31;
        if (this.senderId != null) {
            i2 = this.senderId.hashCode();
        }
        return i4 + i2;
    }

    @Override
    public String toString() {
        return "MessageCopied(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.isAdmin + ", _messageType=" + this.messageType + ", _other_user_id=" + this.otherUserId + ", _senderId=" + this.senderId + ")";
    }
}
