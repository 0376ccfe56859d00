/*
 * Immutable analytics event for a chat that failed to open, carrying a required channel URL and
 * five optional typed attributes. getProperties turns the set attributes into a fresh property
 * map, and equals, hashCode and toString compare, hash and print all six fields.
 */
package app;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ChatOpenFailed implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType customType;
    private final ChannelMemberCount memberCount;
    private final IsAdmin isAdmin;
    private final OtheerUserId otherUserId;
    private final EventSource source;

    public ChatOpenFailed(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, ChannelMemberCount _channel_member_count, IsAdmin _isAdmin, OtheerUserId _otheer_user_id, EventSource _source) {
        // Only channelUrl is required; a null here fails at construction rather than later in
        // getProperties or hashCode.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.channelUrl = _channelUrl;
        this.customType = _channel_custom_type;
        this.memberCount = _channel_member_count;
        this.isAdmin = _isAdmin;
        this.otherUserId = _otheer_user_id;
        this.source = _source;
    }

    @Override
    public final Map<String, Object> getProperties() {
        Map<String, Object> properties = new HashMap<>();
        // The event name is always added first, followed by channelUrl, the only other key present
        // on every call.
        properties.put("eventName", "ChatOpenFailed");
        properties.put("channelUrl", this.channelUrl.value());
        // Each optional attribute adds its key only when non-null, so absent values never appear
        // as null entries.
        if (this.customType != null) {
            properties.put("channel_custom_type", this.customType.value());
        }
        if (this.memberCount != null) {
            properties.put("channel_member_count", this.memberCount.value());
        }
        if (this.isAdmin != null) {
            properties.put("isAdmin", this.isAdmin.value());
        }
        if (this.otherUserId != null) {
            // Stored under the key otheer_user_id, the name of the matching constructor parameter.
            properties.put("otheer_user_id", this.otherUserId.value());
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
        if (!(obj instanceof ChatOpenFailed)) {
            return false;
        }
        ChatOpenFailed other = (ChatOpenFailed) obj;
        // Each field gets a null-tolerant comparison in declaration order, and the first mismatch
        // returns false.
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customType, other.customType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberCount, other.memberCount)) {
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
        int channelUrlHash = this.channelUrl.hashCode();
        int customTypeHash = this.customType == null ? 0 : this.customType.hashCode();
        int memberCountHash = this.memberCount == null ? 0 : this.memberCount.hashCode();
        int isAdminHash = this.isAdmin == null ? 0 : this.isAdmin.hashCode();
        int otherUserIdHash = this.otherUserId == null ? 0 : this.otherUserId.hashCode();
        // Uses the same multiplier-31 fold, with null fields contributing 0; a channelUrl hash of
        // 1 with every other field null gives 31^5 = 28629151.
        return ((((channelUrlHash * 31 + customTypeHash) * 31 + memberCountHash) * 31 + isAdminHash) * 31 + otherUserIdHash) * 31 + (this.source != null ? this.source.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The labels use the constructor parameter names rather than the property keys.
        builder.append("ChatOpenFailed(_channelUrl=");
        builder.append(this.channelUrl);
        builder.append(", _channel_custom_type=");
        builder.append(this.customType);
        builder.append(", _channel_member_count=");
        builder.append(this.memberCount);
        builder.append(", _isAdmin=");
        builder.append(this.isAdmin);
        builder.append(", _otheer_user_id=");
        builder.append(this.otherUserId);
        builder.append(", _source=");
        builder.append(this.source);
        builder.append(')');
        return builder.toString();
    }
}
