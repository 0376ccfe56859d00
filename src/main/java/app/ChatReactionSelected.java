/*
 * Models an analytics event for a selected chat reaction, built from six wrapped values of which
 * channel URL, message id and reaction id are required. getProperties turns them into a map keyed
 * by field name plus an eventName entry, skipping null optional fields, while toString, hashCode
 * and equals cover all six fields.
 */
package app;

import shared.MessageType;
import o.ReactionId;
import o.SenderId;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ChatReactionSelected implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final IsAdmin isAdmin;
    private final MessageId messageId;
    private final MessageType messageType;
    private final ReactionId reactionId;
    private final SenderId senderId;

    public ChatReactionSelected(ChannelUrl _channelUrl, IsAdmin _isAdmin, MessageId _messageId, MessageType _messageType, ReactionId _reactionId, SenderId _senderId) {
        // A null in any of these three throws immediately, which is why getProperties reads them
        // without null checks.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_messageId, "_messageId");
        Intrinsics.checkNotNullParameter(_reactionId, "_reactionId");
        this.channelUrl = _channelUrl;
        this.isAdmin = _isAdmin;
        this.messageId = _messageId;
        this.messageType = _messageType;
        this.reactionId = _reactionId;
        this.senderId = _senderId;
    }

    /**
     * Returns a fresh map per call; absent optional fields are omitted, so a minimal event yields
     * four keys: eventName, channelUrl, messageId and reactionId.
     */
    public Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "ChatReactionSelected");
        map.put("channelUrl", this.channelUrl.getValue());
        if (this.isAdmin != null) {
            map.put("isAdmin", this.isAdmin.getValue());
        }
        map.put("messageId", this.messageId.getValue());
        if (this.messageType != null) {
            // The message type is read through value() rather than getValue(), unlike the other
            // wrapped fields.
            map.put("messageType", this.messageType.value());
        }
        map.put("reactionId", this.reactionId.getValue());
        if (this.senderId != null) {
            map.put("senderId", this.senderId.getValue());
        }
        return map;
    }

    public String toString() {
        return "ChatReactionSelected(_channelUrl=" + this.channelUrl + ", _isAdmin=" + this.isAdmin + ", _messageId=" + this.messageId + ", _messageType=" + this.messageType + ", _reactionId=" + this.reactionId + ", _senderId=" + this.senderId + ')';
    }

    /**
     * Uses the 31-multiplier fold in declaration order with null as 0. With only the required
     * fields set, each hashing to 1, the result is 31^4 + 31^2 + 31 = 923521 + 961 + 31 = 924513;
     * larger values wrap on int overflow.
     */
    public int hashCode() {
        int hashCode;
        int i = 0;
        int hashCode2 = this.channelUrl.hashCode() * 31;
        if (this.isAdmin == null) {
            hashCode = 0;
        } else {
            hashCode = this.isAdmin.hashCode();
        }
        hashCode2 = ((((hashCode2 + hashCode) * 31) + this.messageId.hashCode()) * 31) + (this.messageType == null ? 0 : this.messageType.hashCode());
        hashCode2 = ((hashCode2 * 31) + this.reactionId.hashCode()) * 31;
        if (this.senderId != null) {
            i = this.senderId.hashCode();
        }
        return hashCode2 + i;
    }

    /**
     * Checks fields in the same order as hashCode, with Intrinsics.areEqual treating two nulls as
     * equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatReactionSelected)) {
            return false;
        }
        ChatReactionSelected chatReactionSelected = (ChatReactionSelected) obj;
        if (!Intrinsics.areEqual(this.channelUrl, chatReactionSelected.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, chatReactionSelected.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, chatReactionSelected.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageType, chatReactionSelected.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reactionId, chatReactionSelected.reactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.senderId, chatReactionSelected.senderId)) {
            return false;
        }
        return true;
    }
}
