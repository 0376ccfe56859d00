/*
 * Immutable analytics event for a failed chat image upload, holding a required channel URL and
 * five optional values. toProperties builds a new map with eventName ChatImageUploadFailed and the
 * URL. It adds each optional value's getValue() only when that value is non-null. equals, hashCode
 * and toString use the same six fields.
 */
package app;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ChatImageUploadFailedEvent implements TrackingEvent {
    /**
     * All fields except channelUrl may be null, and a null field is omitted from the map.
     */
    private final ChannelCustomType channelCustomType;
    private final EventSource source;
    private final ChannelMemberCount channelMemberCount;
    private final IsAdmin isAdmin;
    private final UploadOtherUserId otherUserId;
    private final ChannelUrl channelUrl;

    public ChatImageUploadFailedEvent(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, ChannelMemberCount _channel_member_count, IsAdmin _isAdmin, UploadOtherUserId _other_user_id, EventSource _source) {
        // A null channelUrl throws here, so the later methods read it without checks.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.isAdmin = _isAdmin;
        this.otherUserId = _other_user_id;
        this.source = _source;
    }

    @Override
    public Map<String, Object> toProperties() {
        Map<String, Object> map = (Map) new HashMap();
        map.put("eventName", "ChatImageUploadFailed");
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType _channel_custom_type = this.channelCustomType;
        if (_channel_custom_type != null) {
            map.put("channel_custom_type", _channel_custom_type.getValue());
        }
        ChannelMemberCount _channel_member_count = this.channelMemberCount;
        if (_channel_member_count != null) {
            map.put("channel_member_count", _channel_member_count.getValue());
        }
        IsAdmin _isadmin = this.isAdmin;
        if (_isadmin != null) {
            // The map gets whatever IsAdmin.getValue returns. A null IsAdmin leaves the key out
            // rather than writing a default.
            map.put("isAdmin", _isadmin.getValue());
        }
        UploadOtherUserId _other_user_id = this.otherUserId;
        if (_other_user_id != null) {
            // The key other_user_id is the same string ChatClosedEvent uses, but here the value
            // comes from UploadOtherUserId.
            map.put("other_user_id", _other_user_id.getValue());
        }
        EventSource _source = this.source;
        if (_source != null) {
            map.put("source", _source.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatImageUploadFailedEvent)) {
            return false;
        }
        ChatImageUploadFailedEvent other = (ChatImageUploadFailedEvent) obj;
        // areEqual is null-safe. Fields are checked one by one, and the first mismatch returns
        // false.
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount)) {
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
    public int hashCode() {
        // The hash is seeded with channelUrl's hash times 31. Each later field is then added and
        // the total multiplied by 31, with nulls adding 0.
        int hashCode = this.channelUrl.hashCode() * 31;
        ChannelCustomType _channel_custom_type = this.channelCustomType;
        int i = 0;
        int hashCode2;
        if (_channel_custom_type == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = _channel_custom_type.hashCode();
        }
        // hashCode and hashCode2 take turns as the running total and the next field's hash, so the
        // order of these assignments matters when editing.
        hashCode2 = (hashCode + hashCode2) * 31;
        ChannelMemberCount _channel_member_count = this.channelMemberCount;
        if (_channel_member_count == null) {
            hashCode = 0;
        } else {
            hashCode = _channel_member_count.hashCode();
        }
        hashCode = (hashCode2 + hashCode) * 31;
        IsAdmin _isadmin = this.isAdmin;
        if (_isadmin == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = _isadmin.hashCode();
        }
        hashCode2 = (hashCode + hashCode2) * 31;
        UploadOtherUserId _other_user_id = this.otherUserId;
        if (_other_user_id == null) {
            hashCode = 0;
        } else {
            hashCode = _other_user_id.hashCode();
        }
        hashCode2 = (hashCode2 + hashCode) * 31;
        EventSource _source = this.source;
        if (_source != null) {
            i = _source.hashCode();
        }
        // Example with only channelUrl set (hash u): the result is u * 31^5, because each of the
        // five null fields adds 0.
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The text uses the constructor parameter names with underscores.
        stringBuilder.append("ChatImageUploadFailed(_channelUrl=");
        stringBuilder.append(this.channelUrl);
        stringBuilder.append(", _channel_custom_type=");
        stringBuilder.append(this.channelCustomType);
        stringBuilder.append(", _channel_member_count=");
        stringBuilder.append(this.channelMemberCount);
        stringBuilder.append(", _isAdmin=");
        stringBuilder.append(this.isAdmin);
        stringBuilder.append(", _other_user_id=");
        stringBuilder.append(this.otherUserId);
        stringBuilder.append(", _source=");
        stringBuilder.append(this.source);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
