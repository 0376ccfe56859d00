/*
 * Holds the data of one ExitGroupPopupCanceled event payload and turns it into a flat key/value
 * map through toMap. The channel is required, while the custom type, member count, admin flag and
 * other user may be null. equals, hashCode and toString work by value over all five fields, so two
 * instances with the same fields compare equal and hash alike.
 */
package app;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;


public final class ExitGroupPopupCanceled implements EventPayload {
    private final Channel channel;
    private final ChannelType customType;
    private final MemberCount memberCount;
    private final AdminFlag adminFlag;
    private final OtherUser otherUser;

    public ExitGroupPopupCanceled(Channel _channelUrl, ChannelType _channel_custom_type, MemberCount _channel_member_count, AdminFlag _isAdmin, OtherUser _other_user_id) {
        // Only the channel is checked for null, so a null channel fails here at construction. The
        // other four parameters accept null.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.channel = _channelUrl;
        this.customType = _channel_custom_type;
        this.memberCount = _channel_member_count;
        this.adminFlag = _isAdmin;
        this.otherUser = _other_user_id;
    }

    @Override // app.EventPayload
    public Map<String, Object> toMap() {
        // A new HashMap is built on each call, so the order of its keys is not fixed.
        Map<String, Object> json = new HashMap<>();
        json.put("eventName", "ExitGroupPopupCanceled");
        json.put("channelUrl", this.channel.getUrl());
        ChannelType channelType = this.customType;
        // A null optional field is left out of the map entirely rather than stored as a null
        // value. With only a channel set, the map holds just eventName and channelUrl.
        if (channelType != null) {
            json.put("channel_custom_type", channelType.getCustomType());
        }
        MemberCount memberCount2 = this.memberCount;
        if (memberCount2 != null) {
            json.put("channel_member_count", memberCount2.getCount());
        }
        AdminFlag adminFlag2 = this.adminFlag;
        if (adminFlag2 != null) {
            json.put("isAdmin", adminFlag2.getValue());
        }
        OtherUser otherUser2 = this.otherUser;
        if (otherUser2 != null) {
            json.put("other_user_id", otherUser2.getId());
        }
        return json;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExitGroupPopupCanceled)) {
            return false;
        }
        ExitGroupPopupCanceled other = (ExitGroupPopupCanceled) obj;
        // Intrinsics.areEqual treats two nulls as equal, so events that lack the same optional
        // fields still match.
        if (!Intrinsics.areEqual(this.channel, other.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customType, other.customType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberCount, other.memberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adminFlag, other.adminFlag)) {
            return false;
        }
        return Intrinsics.areEqual(this.otherUser, other.otherUser);
    }

    public int hashCode() {
        int result = this.channel.hashCode();
        ChannelType channelType = this.customType;
        int hashCode = channelType == null ? 0 : channelType.hashCode();
        MemberCount memberCount2 = this.memberCount;
        int hashCode2 = memberCount2 == null ? 0 : memberCount2.hashCode();
        AdminFlag adminFlag2 = this.adminFlag;
        int hashCode3 = adminFlag2 == null ? 0 : adminFlag2.hashCode();
        OtherUser otherUser2 = this.otherUser;
        int i = 0;
        if (otherUser2 != null) {
            i = otherUser2.hashCode();
        }
        // Each null field adds 0. With only the channel set, the result is the channel hash times
        // 31^4; a channel hash of 1 gives 923521.
        return (((((( (result * 31) + hashCode) * 31) + hashCode2) * 31) + hashCode3) * 31) + i;
    }

    public String toString() {
        return "ExitGroupPopupCanceled(_channelUrl=" + this.channel + ", _channel_custom_type=" + this.customType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.adminFlag + ", _other_user_id=" + this.otherUser + ')';
    }
}
