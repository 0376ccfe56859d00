/*
 * Analytics event whose property map is named ChatImageUploadInitiated. It has the same six fields
 * as the moderated-image event: a required channel URL and five optional context values, fixed at
 * construction. getProperties turns them into a new map keyed by fixed strings. equals and
 * hashCode treat all six fields together as the event's identity.
 */
package app;

import internal.OtherUserId;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ChatImageUploadInitiatedEvent implements AnalyticsEvent {
    /**
     * Never null once constructed, so later methods read it directly without a null guard.
     */
    private final ChannelUrl channelUrl;
    /**
     * May be null, like the four fields below it; a null value adds no map entry, contributes 0 to
     * the hash and prints as null.
     */
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final IsAdmin isAdmin;
    private final OtherUserId otherUserId;
    private final EventSource source;

    public ChatImageUploadInitiatedEvent(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, ChannelMemberCount _channel_member_count, IsAdmin _isAdmin, OtherUserId _other_user_id, EventSource _source) {
        // Fails fast with NullPointerException on a null URL; the optional values are accepted as
        // they come, including null.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.isAdmin = _isAdmin;
        this.otherUserId = _other_user_id;
        this.source = _source;
    }

    public Map<String, Object> getProperties() {
        // Allocated fresh per call, so callers own the returned map. The eventName entry is always
        // present, and channelUrl is always present because that field cannot be null.
        Map<String, Object> properties = new HashMap<>();
        properties.put("eventName", "ChatImageUploadInitiated");
        properties.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        // A null field produces no key at all rather than a key mapped to null.
        if (channelCustomType != null) {
            properties.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            properties.put("channel_member_count", channelMemberCount.getValue());
        }
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            properties.put("isAdmin", isAdmin.getValue());
        }
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            properties.put("other_user_id", otherUserId.getValue());
        }
        EventSource source = this.source;
        if (source != null) {
            properties.put("source", source.getValue());
        }
        return properties;
    }

    /**
     * Null-safe comparison of every field in declaration order, stopping at the first difference.
     * It must list the same fields as hashCode.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatImageUploadInitiatedEvent)) {
            return false;
        }
        ChatImageUploadInitiatedEvent that = (ChatImageUploadInitiatedEvent) other;
        if (!Intrinsics.areEqual(this.channelUrl, that.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, that.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, that.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, that.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, that.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, that.source)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i;
        // Each step multiplies the running total by 31 before adding the next field's hash, which
        // is 0 for null, and int overflow wraps. Example: with a URL hash of 2 and all other
        // fields null, the result is 2 times 31 to the fifth power, 57254302.
        int result = this.channelUrl.hashCode() * 31;
        ChannelCustomType channelCustomType = this.channelCustomType;
        int i2 = 0;
        if (channelCustomType == null) {
            i = 0;
        } else {
            i = channelCustomType.hashCode();
        }
        result = (result + i) * 31;
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount == null) {
            i = 0;
        } else {
            i = channelMemberCount.hashCode();
        }
        result = (result + i) * 31;
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin == null) {
            i = 0;
        } else {
            i = isAdmin.hashCode();
        }
        result = (result + i) * 31;
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId == null) {
            i = 0;
        } else {
            i = otherUserId.hashCode();
        }
        result = (result + i) * 31;
        EventSource source = this.source;
        if (source != null) {
            i2 = source.hashCode();
        }
        return result + i2;
    }

    /**
     * Prints the event name followed by each field's own toString, with null fields shown as null.
     */
    public String toString() {
        return "ChatImageUploadInitiated(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ", _source=" + this.source + ')';
    }
}
