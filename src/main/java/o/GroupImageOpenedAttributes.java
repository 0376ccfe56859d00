/*
 * Analytics event GroupImageOpened, in which only the channel url is required; custom type, member
 * count, admin flag and other user id are optional. getProperties always writes eventName and
 * channelUrl, and adds each optional raw value under its own key only when it is present. With
 * nothing optional set, the map holds just those two entries. equals, hashCode and toString span
 * all five fields.
 */
package o;

import internal.OtherUserId;

import app.AdminFlag;
import app.ChannelCustomType;
import app.ChannelMemberCount;
import app.ChannelUrl;

import app.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupImageOpenedAttributes implements AnalyticsEvent {
    /**
     * Declared first, but it is the fourth constructor argument and the fourth field in equals,
     * hashCode and toString.
     */
    private final AdminFlag isAdmin;
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final OtherUserId otherUserId;

    public GroupImageOpenedAttributes(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, ChannelMemberCount _channel_member_count, AdminFlag _isAdmin, OtherUserId _otherUserId) {
        // Only the url is checked; the other four arguments may be null.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.isAdmin = _isAdmin;
        this.otherUserId = _otherUserId;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map eventMap = new HashMap();
        eventMap.put("eventName", "GroupImageOpened");
        eventMap.put("channelUrl", this.channelUrl.getValue());
        if (this.channelCustomType != null) {
            // Keys mix snake case and camel case because they are the sent property names, not
            // names derived from the fields.
            eventMap.put("channel_custom_type", this.channelCustomType.getValue());
        }
        if (this.channelMemberCount != null) {
            eventMap.put("channel_member_count", this.channelMemberCount.getValue());
        }
        if (this.isAdmin != null) {
            eventMap.put("isAdmin", this.isAdmin.getValue());
        }
        if (this.otherUserId != null) {
            eventMap.put("otherUserId", this.otherUserId.getValue());
        }
        return eventMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GroupImageOpenedAttributes)) {
            return false;
        }
        GroupImageOpenedAttributes rhs = (GroupImageOpenedAttributes)o;

        return Intrinsics.areEqual(this.channelUrl, rhs.channelUrl) && Intrinsics.areEqual(this.channelCustomType,
                rhs.channelCustomType) && Intrinsics.areEqual(this.channelMemberCount,
                rhs.channelMemberCount) && Intrinsics.areEqual(this.isAdmin,
                rhs.isAdmin) && Intrinsics.areEqual(this.otherUserId, rhs.otherUserId);
    }

    @Override
    public int hashCode() {
        // With every optional field null, each step adds 0, so the result is channelUrl.hashCode()
        // times 31 to the fourth power, wrapping on int overflow.
        int result = this.channelUrl.hashCode();

        result = 31 * result + (this.channelCustomType == null ? 0 : this.channelCustomType.hashCode());
        result = 31 * result + (this.channelMemberCount == null ? 0 : this.channelMemberCount.hashCode());
        result = 31 * result + (this.isAdmin == null ? 0 : this.isAdmin.hashCode());
        return 31 * result + (this.otherUserId == null ? 0 : this.otherUserId.hashCode());
    }

    @Override
    public String toString() {
        // Prints the wrapper objects in constructor order, not their getValue results.
        return "GroupImageOpened(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _otherUserId=" + this.otherUserId + ')';
    }
}
