/*
 * Carries a GroupLinkShareInitiated event: a required channel plus an optional custom type, member
 * count, group, admin flag and source. toMap writes eventName and channelUrl, then one key for
 * each optional field that is set. equals, hashCode and toString cover all six fields by value, so
 * equal field sets give equal objects and equal hashes.
 */
package app;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;


public final class GroupLinkShareInitiated implements EventPayload {
    private final Channel channel;
    private final ChannelType customType;
    private final MemberCount memberCount;
    private final Group group;
    private final AdminFlag adminFlag;
    private final Source source;

    public GroupLinkShareInitiated(Channel _channelUrl, ChannelType _channel_custom_type, MemberCount _channel_member_count, Group _group, AdminFlag _isAdmin, Source _source) {
        // Only the channel is null-checked. The five other values may be null, and toMap then
        // omits them.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.channel = _channelUrl;
        this.customType = _channel_custom_type;
        this.memberCount = _channel_member_count;
        this.group = _group;
        this.adminFlag = _isAdmin;
        this.source = _source;
    }

    @Override // app.EventPayload
    public Map<String, Object> toMap() {
        // Each call returns a fresh HashMap, so the iteration order of its keys is not fixed.
        Map<String, Object> json = new HashMap<>();
        json.put("eventName", "GroupLinkShareInitiated");
        json.put("channelUrl", this.channel.getUrl());
        ChannelType channelType = this.customType;
        // Every optional field follows the same test. If it is non-null, its getter value is
        // stored under its key; otherwise the key is absent. With the channel and source set, the
        // map has eventName, channelUrl and source.
        if (channelType != null) {
            json.put("channel_custom_type", channelType.getCustomType());
        }
        MemberCount memberCount2 = this.memberCount;
        if (memberCount2 != null) {
            json.put("channel_member_count", memberCount2.getCount());
        }
        Group group2 = this.group;
        if (group2 != null) {
            json.put("group", group2.getValue());
        }
        AdminFlag adminFlag2 = this.adminFlag;
        if (adminFlag2 != null) {
            json.put("isAdmin", adminFlag2.getValue());
        }
        Source source2 = this.source;
        if (source2 != null) {
            json.put("source", source2.getValue());
        }
        return json;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupLinkShareInitiated)) {
            return false;
        }
        GroupLinkShareInitiated other = (GroupLinkShareInitiated) obj;
        // Fields are compared in declaration order, and the first mismatch returns false. areEqual
        // counts two nulls as equal.
        if (!Intrinsics.areEqual(this.channel, other.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customType, other.customType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberCount, other.memberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.group, other.group)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adminFlag, other.adminFlag)) {
            return false;
        }
        return Intrinsics.areEqual(this.source, other.source);
    }

    public int hashCode() {
        int result = this.channel.hashCode();
        ChannelType channelType = this.customType;
        int hashCode = channelType == null ? 0 : channelType.hashCode();
        MemberCount memberCount2 = this.memberCount;
        int hashCode2 = memberCount2 == null ? 0 : memberCount2.hashCode();
        Group group2 = this.group;
        int hashCode3 = group2 == null ? 0 : group2.hashCode();
        AdminFlag adminFlag2 = this.adminFlag;
        int hashCode4 = adminFlag2 == null ? 0 : adminFlag2.hashCode();
        Source source2 = this.source;
        int i = 0;
        if (source2 != null) {
            i = source2.hashCode();
        }
        // Fields are folded in declaration order, and each step multiplies by 31; null fields add
        // 0. With only the channel set and a channel hash of 1, the result is 31^5 = 28629151.
        return (((((( (((result * 31) + hashCode) * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + i;
    }

    public String toString() {
        return "GroupLinkShareInitiated(_channelUrl=" + this.channel + ", _channel_custom_type=" + this.customType + ", _channel_member_count=" + this.memberCount + ", _group=" + this.group + ", _isAdmin=" + this.adminFlag + ", _source=" + this.source + ')';
    }
}
