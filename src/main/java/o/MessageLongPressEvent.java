/*
 * Analytics event for a long press on a chat message. The constructor takes eight property
 * wrappers, of which only channelUrl and messageType must be non-null. getProperties flattens them
 * into a map keyed by analytics field names, leaving out null optional wrappers. equals, hashCode
 * and toString compare, hash and print all eight wrappers in the same order, so events with equal
 * wrappers act as one in hash-based collections.
 */
package o;

import app.ChannelCustomTypeProperty;
import app.ChannelUrlProperty;
import app.IsAdminProperty;
import app.MemberCountProperty;
import app.MessageIdProperty;
import app.MessageTypeProperty;
import app.OtherUserIdProperty;
import app.SenderIdProperty;

import app.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MessageLongPressEvent implements AnalyticsEvent {
    
    /**
     * Required like channelUrl; the other six wrappers may be null.
     */
    private final MessageTypeProperty messageType;
    
    private final ChannelUrlProperty channelUrl;
    
    private final MemberCountProperty memberCount;
    
    private final IsAdminProperty isAdmin;
    
    private final MessageIdProperty messageId;
    
    
    private final OtherUserIdProperty otherUserId;
    private final ChannelCustomTypeProperty channelCustomType;
    private final SenderIdProperty senderId;

    public MessageLongPressEvent(ChannelUrlProperty channelUrl, ChannelCustomTypeProperty channelCustomType, MemberCountProperty memberCount, IsAdminProperty isAdmin, MessageIdProperty messageId, MessageTypeProperty messageType, OtherUserIdProperty otherUserId, SenderIdProperty senderId) {
        // Only these two are checked, because getProperties and hashCode dereference them without
        // a null test; a null throws and names _channelUrl or _messageType.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(messageType, "_messageType");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.memberCount = memberCount;
        this.isAdmin = isAdmin;
        this.messageId = messageId;
        this.messageType = messageType;
        this.otherUserId = otherUserId;
        this.senderId = senderId;
    }
    
    @Override
    public Map<String, Object> getProperties() {
        // A new HashMap is built on each call, so key order is not fixed and changes to the
        // returned map do not touch the event.
        Map<String, Object> map = new HashMap();
        // Every map has eventName, channelUrl and messageType; the other five keys appear only
        // when their wrapper is non-null.
        map.put("eventName", "MessageLongPress");
        map.put("channelUrl", this.channelUrl.getChannelUrl());
        ChannelCustomTypeProperty channelCustomType = this.channelCustomType;
        // A null wrapper omits the key entirely, while a non-null wrapper stores whatever its
        // getter returns.
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.getCustomType());
        }
        MemberCountProperty memberCount = this.memberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.getMemberCount());
        }
        IsAdminProperty isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getIsAdmin());
        }
        MessageIdProperty messageId = this.messageId;
        if (messageId != null) {
            map.put("messageId", messageId.getMessageId());
        }
        map.put("messageType", this.messageType.getMessageType());
        OtherUserIdProperty otherUserId = this.otherUserId;
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.getOtherUserId());
        }
        SenderIdProperty senderId = this.senderId;
        if (senderId != null) {
            map.put("senderId", senderId.getSenderId());
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and because the class is final no subclass instance can
        // pass.
        if (!(obj instanceof MessageLongPressEvent)) {
            return false;
        }
        MessageLongPressEvent messageLongPressEvent = (MessageLongPressEvent) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise uses the wrapper's equals,
        // so optional fields match when both are absent.
        if (!Intrinsics.areEqual(this.channelUrl, messageLongPressEvent.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, messageLongPressEvent.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberCount, messageLongPressEvent.memberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, messageLongPressEvent.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, messageLongPressEvent.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageType, messageLongPressEvent.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, messageLongPressEvent.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, messageLongPressEvent.senderId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int channelUrlHash = this.channelUrl.hashCode();
        ChannelCustomTypeProperty channelCustomType = this.channelCustomType;
        // Null optional wrappers hash to 0, which fits equals treating two nulls as equal.
        int senderIdHash = 0;
        int customTypeHash = channelCustomType == null ? 0 : channelCustomType.hashCode();
        MemberCountProperty memberCount = this.memberCount;
        int memberCountHash = memberCount == null ? 0 : memberCount.hashCode();
        IsAdminProperty isAdmin = this.isAdmin;
        int isAdminHash = isAdmin == null ? 0 : isAdmin.hashCode();
        MessageIdProperty messageId = this.messageId;
        int messageIdHash = messageId == null ? 0 : messageId.hashCode();
        int messageTypeHash = this.messageType.hashCode();
        OtherUserIdProperty otherUserId = this.otherUserId;
        int otherUserIdHash = otherUserId == null ? 0 : otherUserId.hashCode();
        SenderIdProperty senderId = this.senderId;
        if (senderId != null) {
            senderIdHash = senderId.hashCode();
        }
        // The eight hashes are folded with multiplier 31 in field order, with int overflow
        // wrapping. For example, if every hash is 0 except otherUserIdHash = 1, the result is 31;
        // if only senderIdHash = 5, it is 5.
        return (((((((((((((channelUrlHash * 31) + customTypeHash) * 31) + memberCountHash) * 31) + isAdminHash) * 31) + messageIdHash) * 31) + messageTypeHash) * 31) + otherUserIdHash) * 31) + senderIdHash;
    }

    /**
     * Each wrapper is printed through its own toString under an underscore-prefixed name, and a
     * null wrapper prints as null.
     */
    @Override
    public String toString() {
        return "MessageLongPress(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.isAdmin + ", _messageId=" + this.messageId + ", _messageType=" + this.messageType + ", _other_user_id=" + this.otherUserId + ", _senderId=" + this.senderId + ')';
    }
}
