/*
 * Builds the analytics payload for the event named JumpToBottomClicked from a required channel URL
 * and four optional channel and user properties. getProperties flattens these into a string-keyed
 * map with a fixed eventName entry. Optional properties that are null are left out of the map
 * rather than stored as null. equals, hashCode and toString cover all five properties in
 * data-class style, so events with equal properties compare equal and hash alike.
 */
package app;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class JumpToBottomClicked implements AnalyticsEvent {
    /**
     * channelUrl is required: getProperties and hashCode call methods on it without a null check,
     * unlike the other four fields.
     */
    private final ChannelUrlProperty channelUrl;
    private final ChannelCustomTypeProperty channelCustomType;
    private final ChannelMemberCountProperty channelMemberCount;
    private final IsAdminProperty isAdmin;
    private final OtherUserIdProperty otherUserId;

    public JumpToBottomClicked(ChannelUrlProperty channelUrl, ChannelCustomTypeProperty channelCustomType, ChannelMemberCountProperty channelMemberCount, IsAdminProperty isAdmin, OtherUserIdProperty otherUserId) {
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new HashMap is built on every call, so changes a caller makes to one result do not
        // show up in later calls.
        Map map = (Map)(new HashMap());
        map.put("eventName", "JumpToBottomClicked");
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomTypeProperty customType = this.channelCustomType;
        if (customType != null) {
            // The map keys differ from the field names for some properties, such as
            // channel_custom_type here. These keys, not the field names, are what consumers of the
            // map see.
            map.put("channel_custom_type", customType.getValue());
        }

        ChannelMemberCountProperty memberCount = this.channelMemberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.getValue());
        }

        IsAdminProperty admin = this.isAdmin;
        if (admin != null) {
            map.put("isAdmin", admin.getValue());
        }

        OtherUserIdProperty otherUser = this.otherUserId;
        if (otherUser != null) {
            map.put("other_user_id", otherUser.getValue());
        }

        return (Map)map;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JumpToBottomClicked)) {
            return false;
        } else {
            JumpToBottomClicked event = (JumpToBottomClicked)other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals. Two
            // events that both lack the same optional properties can therefore still match.
            if (!Intrinsics.areEqual(this.channelUrl, event.channelUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.channelCustomType, event.channelCustomType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.channelMemberCount, event.channelMemberCount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isAdmin, event.isAdmin)) {
                return false;
            } else if (!Intrinsics.areEqual(this.otherUserId, event.otherUserId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Each field's hash is added and then multiplied by 31, with 0 for an absent field. For
        // example, an event with only channelUrl, whose hash is h, gives h times 31 to the fourth
        // power. Overflow wraps silently.
        int result = this.channelUrl.hashCode();
        int hash = result * 31;
        ChannelCustomTypeProperty customType = this.channelCustomType;
        int otherUserHash = 0;
        int customTypeHash;
        if (customType == null) {
            customTypeHash = 0;
        } else {
            customTypeHash = customType.hashCode();
        }

        hash = (hash + customTypeHash) * 31;
        ChannelMemberCountProperty memberCount = this.channelMemberCount;
        int memberCountHash;
        if (memberCount == null) {
            memberCountHash = 0;
        } else {
            memberCountHash = memberCount.hashCode();
        }

        hash = (hash + memberCountHash) * 31;
        IsAdminProperty admin = this.isAdmin;
        int adminHash;
        if (admin == null) {
            adminHash = 0;
        } else {
            adminHash = admin.hashCode();
        }

        hash = (hash + adminHash) * 31;
        OtherUserIdProperty otherUser = this.otherUserId;
        if (otherUser != null) {
            otherUserHash = otherUser.hashCode();
        }

        return hash + otherUserHash;
    }

    public String toString() {
        // Each property is printed through its own toString, and absent optional properties appear
        // as null.
        return "JumpToBottomClicked(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ')';
    }
}
