/*
 * Immutable analytics event for an uploaded chat image, carrying a required channel URL and six
 * optional typed attributes. getProperties flattens the set attributes into a new property map,
 * and equals, hashCode and toString compare, hash and print all seven fields.
 */
package app;

import internal.OtherUserId;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ChatImageUploaded implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType customType;
    private final ChannelMemberCount memberCount;
    private final HasCaption hasCaption;
    private final IsAdmin isAdmin;
    private final OtherUserId otherUserId;
    private final EventSource source;

    public ChatImageUploaded(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, ChannelMemberCount _channel_member_count, HasCaption _hasCaption, IsAdmin _isAdmin, OtherUserId _other_user_id, EventSource _source) {
        // channelUrl is the only field checked for null; the others may be null and are then left
        // out of the properties.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.channelUrl = _channelUrl;
        this.customType = _channel_custom_type;
        this.memberCount = _channel_member_count;
        this.hasCaption = _hasCaption;
        this.isAdmin = _isAdmin;
        this.otherUserId = _other_user_id;
        this.source = _source;
    }

    @Override
    public final Map<String, Object> getProperties() {
        // A new map is built on each call, so a caller may change it without affecting the event.
        Map<String, Object> properties = new HashMap<>();
        // eventName is always present with a fixed value, so consumers can tell this event apart
        // from others that share property keys.
        properties.put("eventName", "ChatImageUploaded");
        // value() is called without a null check, relying on the constructor's check of
        // channelUrl.
        properties.put("channelUrl", this.channelUrl.value());
        // Each optional field adds its key only when set, so a missing attribute gives an absent
        // key rather than a null value.
        if (this.customType != null) {
            properties.put("channel_custom_type", this.customType.value());
        }
        if (this.memberCount != null) {
            properties.put("channel_member_count", this.memberCount.value());
        }
        if (this.hasCaption != null) {
            properties.put("hasCaption", this.hasCaption.value());
        }
        if (this.isAdmin != null) {
            properties.put("isAdmin", this.isAdmin.value());
        }
        if (this.otherUserId != null) {
            // This attribute is read through getValue rather than value, as the OtherUserId type
            // from the internal package provides.
            properties.put("other_user_id", this.otherUserId.getValue());
        }
        if (this.source != null) {
            properties.put("source", this.source.value());
        }
        return properties;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatImageUploaded)) {
            return false;
        }
        ChatImageUploaded other = (ChatImageUploaded) obj;
        // Fields are compared in declaration order with null-tolerant equality; two separately
        // built events with the same seven values are equal.
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customType, other.customType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberCount, other.memberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hasCaption, other.hasCaption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // channelUrl needs no null guard here because the constructor rejects null.
        int channelUrlHash = this.channelUrl.hashCode();
        int customTypeHash = this.customType == null ? 0 : this.customType.hashCode();
        int memberCountHash = this.memberCount == null ? 0 : this.memberCount.hashCode();
        int hasCaptionHash = this.hasCaption == null ? 0 : this.hasCaption.hashCode();
        int isAdminHash = this.isAdmin == null ? 0 : this.isAdmin.hashCode();
        int otherUserIdHash = this.otherUserId == null ? 0 : this.otherUserId.hashCode();
        // Folds the field hashes with a multiplier of 31 in declaration order, with null counting
        // as 0; for example, a channelUrl hash of 1 with every other field null gives 1 × 31^6 =
        // 887503681.
        return (((((channelUrlHash * 31 + customTypeHash) * 31 + memberCountHash) * 31 + hasCaptionHash) * 31 + isAdminHash) * 31 + otherUserIdHash) * 31 + (this.source != null ? this.source.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The labels repeat the constructor parameter names, which differ from the property keys
        // used in getProperties.
        builder.append("ChatImageUploaded(_channelUrl=");
        builder.append(this.channelUrl);
        builder.append(", _channel_custom_type=");
        builder.append(this.customType);
        builder.append(", _channel_member_count=");
        builder.append(this.memberCount);
        builder.append(", _hasCaption=");
        builder.append(this.hasCaption);
        builder.append(", _isAdmin=");
        builder.append(this.isAdmin);
        builder.append(", _other_user_id=");
        builder.append(this.otherUserId);
        builder.append(", _source=");
        builder.append(this.source);
        builder.append(')');
        return builder.toString();
    }
}
