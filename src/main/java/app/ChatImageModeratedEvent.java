/*
 * Analytics event whose property map is named ChatImageModerated. It holds a required channel URL
 * and five optional context values, and is immutable once built. getProperties flattens these into
 * a fresh string-keyed map with a fixed eventName entry. equals, hashCode and toString treat the
 * six fields together as the event's value, so two events built from equal fields compare equal
 * and hash alike.
 */
package app;

import internal.OtherUserId;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ChatImageModeratedEvent implements AnalyticsEvent {
    /**
     * Required: the constructor rejects null, so getProperties and hashCode dereference it without
     * a check.
     */
    private final ChannelUrl channelUrl;
    /**
     * The other five fields may be null; a null field is left out of the property map, hashes as 0
     * and prints as null.
     */
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final IsAdmin isAdmin;
    private final OtherUserId otherUserId;
    private final EventSource source;

    public ChatImageModeratedEvent(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, ChannelMemberCount _channel_member_count, IsAdmin _isAdmin, OtherUserId _other_user_id, EventSource _source) {
        // Throws NullPointerException on a null channel URL before any field is assigned; the
        // remaining arguments are stored without checks.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.isAdmin = _isAdmin;
        this.otherUserId = _other_user_id;
        this.source = _source;
    }

    public Map<String, Object> getProperties() {
        // A new map is built on every call, so a caller may modify it without affecting later
        // calls. Keys mix camelCase and snake_case spelling, and consumers must match them
        // exactly.
        Map<String, Object> properties = new HashMap<>();
        properties.put("eventName", "ChatImageModerated");
        properties.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        // Absent values are omitted rather than stored as null, so a consumer should test whether
        // a key is present instead of reading a null value.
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
     * Compares all six fields with null-safe equality in declaration order and returns false at
     * the first mismatch. Any field added here must also be added to hashCode to keep the two
     * consistent.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatImageModeratedEvent)) {
            return false;
        }
        ChatImageModeratedEvent that = (ChatImageModeratedEvent) other;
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
        // Folds the fields in declaration order using the usual multiplier of 31, with a null
        // field contributing 0 and int overflow wrapping silently. Example: if only the channel
        // URL is set and its hash is h, the result is h times 31 to the fifth power.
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
     * The label is the event name rather than the class name, and each field is printed through
     * its own toString.
     */
    public String toString() {
        return "ChatImageModerated(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ", _source=" + this.source + ')';
    }
}
