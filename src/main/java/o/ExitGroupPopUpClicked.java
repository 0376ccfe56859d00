/*
 * Carries an analytics event for a click on the exit-group pop-up, with four optional channel
 * properties and one required value. getProperties builds a fresh map with the event name, adds
 * each optional property only when it is non-null, and always adds the value. equals, hashCode and
 * toString cover all five fields, so two events with the same wrappers count as equal.
 */
package o;

import app.ChannelCustomType;
import app.ChannelMemberCount;
import app.ChannelUrl;
import app.EventValue;
import app.IsAdmin;

import app.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ExitGroupPopUpClicked implements AnalyticsEvent {
    private final ChannelCustomType customType;
    private final ChannelMemberCount memberCount;
    private final ChannelUrl channelUrl;
    private final IsAdmin isAdmin;
    private final EventValue value;

    public ExitGroupPopUpClicked(ChannelCustomType customType, ChannelMemberCount memberCount, ChannelUrl channelUrl, IsAdmin isAdmin, EventValue eventValue) {
        // A null eventValue throws NullPointerException here, which is what lets getProperties and
        // hashCode call value without checks.
        Intrinsics.checkNotNullParameter(eventValue, "_value");
        this.customType = customType;
        this.memberCount = memberCount;
        this.channelUrl = channelUrl;
        this.isAdmin = isAdmin;
        this.value = eventValue;
    }

    @Override
    public Map<String, Object> getProperties() {
        // Keys are the snake-case names the map reader expects; a null wrapper leaves its key out
        // instead of mapping it to null.
        Map map = (Map) new HashMap();
        map.put("eventName", "ExitGroupPopUpClicked");
        ChannelCustomType customType = this.customType;
        if (customType != null) {
            map.put("channel_custom_type", customType.getValue());
        }
        ChannelMemberCount memberCount = this.memberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.getValue());
        }
        ChannelUrl channelUrl = this.channelUrl;
        if (channelUrl != null) {
            map.put("channelurl", channelUrl.getValue());
        }
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isadmin", isAdmin.getValue());
        }
        map.put("value", this.value.getValue());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExitGroupPopUpClicked)) {
            return false;
        }
        ExitGroupPopUpClicked exitGroupPopUpClicked = (ExitGroupPopUpClicked) obj;
        if (!Intrinsics.areEqual(this.customType, exitGroupPopUpClicked.customType) || !Intrinsics.areEqual(this.memberCount, exitGroupPopUpClicked.memberCount) || !Intrinsics.areEqual(this.channelUrl, exitGroupPopUpClicked.channelUrl) || !Intrinsics.areEqual(this.isAdmin, exitGroupPopUpClicked.isAdmin) || !Intrinsics.areEqual(this.value, exitGroupPopUpClicked.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i;
        ChannelCustomType customType = this.customType;
        if (customType == null) {
            i = 0;
        } else {
            i = customType.hashCode();
        }
        int i2;
        ChannelMemberCount memberCount = this.memberCount;
        if (memberCount == null) {
            i2 = 0;
        } else {
            i2 = memberCount.hashCode();
        }
        int i3;
        ChannelUrl channelUrl = this.channelUrl;
        if (channelUrl == null) {
            i3 = 0;
        } else {
            i3 = channelUrl.hashCode();
        }
        int i4 = this.isAdmin == null ? 0 : this.isAdmin.hashCode();
        // Combines the five hashes with multiplier 31, taking 0 for a null field; when only value
        // is set with hash v, the result is ((((0*31+0)*31+0)*31+0)*31)+v = v.
        return ((((i * 31) + i2) * 31 + i3) * 31 + i4) * 31 + this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ExitGroupPopUpClicked(_channel_custom_type=" + this.customType + ", _channel_member_count=" + this.memberCount + ", _channelurl=" + this.channelUrl + ", _isadmin=" + this.isAdmin + ", _value=" + this.value + ')';
    }
}
