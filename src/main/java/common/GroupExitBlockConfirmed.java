/*
 * Analytics event with two required values, a channel URL and an other-user id, plus three
 * optional channel details: custom type, member count and admin flag. Only the two required values
 * are null-checked. Any optional value that is null is left out of the property map instead of
 * being written as null. getProperties therefore yields between three and six entries. equals,
 * hashCode and toString all accept the nullable fields.
 */
package common;

import internal.OtherUserId;

import app.AdminFlag;
import app.ChannelCustomType;
import app.ChannelMemberCount;
import app.ChannelUrl;

import app.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupExitBlockConfirmed
implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final AdminFlag isAdmin;
    private final OtherUserId otherUserId;

    /**
     * Throws if channelUrl or otherUserId is null; the other three arguments are stored as given,
     * null included.
     */
    public GroupExitBlockConfirmed(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, AdminFlag isAdmin, OtherUserId otherUserId) {
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter((Object)otherUserId, "_other_user_id");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
    }

    @Override
    public Map<String, Object> getProperties() {
        HashMap hashMap = new HashMap();
        hashMap.put("eventName", "GroupExitBlockConfirmed");
        // Keys are written exactly as given here, mixing camelCase and snake_case; changing one
        // changes the emitted property name.
        hashMap.put("channelUrl", this.channelUrl.getValue());
        // Copied to a local first so that the same reference is both null-tested and unwrapped.
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            hashMap.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            hashMap.put("channel_member_count", (Object)channelMemberCount.getValue());
        }
        AdminFlag isAdmin = this.isAdmin;
        if (isAdmin != null) {
            hashMap.put("isAdmin", (Object)isAdmin.getValue());
        }
        // Unwrapped without a check because the constructor already rejected a null otherUserId.
        hashMap.put("other_user_id", (Object)this.otherUserId.getValue());
        return hashMap;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GroupExitBlockConfirmed)) {
            return false;
        }
        GroupExitBlockConfirmed other = (GroupExitBlockConfirmed)object;
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        // areEqual treats two nulls as equal, so two events that both lack an optional field still
        // match on it.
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
        return true;
    }

    public int hashCode() {
        int n = this.channelUrl.hashCode();
        Object object = this.channelCustomType;
        int n2 = 0;
        // Each null optional field contributes 0. For example, URL hash 1, all optionals null and
        // other-user hash 2 give (((1*31+0)*31+0)*31+0)*31+2 = 923523.
        int n3 = object == null ? 0 : object.hashCode();
        object = this.channelMemberCount;
        int n4 = object == null ? 0 : object.hashCode();
        object = this.isAdmin;
        if (object != null) {
            n2 = object.hashCode();
        }
        return (((n * 31 + n3) * 31 + n4) * 31 + n2) * 31 + this.otherUserId.hashCode();
    }

    public String toString() {
        return "GroupExitBlockConfirmed(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ')';
    }
}
