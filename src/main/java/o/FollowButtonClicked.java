/*
 * An immutable payload for a follow-button click, carrying nine wrapped values about the channel,
 * the connection status, the admin flag, the other user, the slot position and the source. The
 * constructor null-checks every argument before storing it. toMap unwraps each value through its
 * getter into a map under fixed key names, plus the event name. equals, hashCode and toString walk
 * the nine fields in declaration order.
 */
package o;

import app.EventPayload;

import app.ChannelCustomType;
import app.ChannelMemberCount;
import app.ChannelUrl;
import app.ConnectionStatus;
import app.IsAdmin;
import app.OtherUserTypeValue;
import app.SlotPositionValue;
import app.SourceType;
import app.UserIdValue;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class FollowButtonClicked implements EventPayload {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final ConnectionStatus connectionStatus;
    private final IsAdmin isAdmin;
    private final UserIdValue otherUserId;
    private final OtherUserTypeValue otherUserType;
    private final SlotPositionValue slotPosition;
    private final SourceType source;

    public FollowButtonClicked(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, ConnectionStatus connectionStatus, IsAdmin isAdmin, UserIdValue otherUserId, OtherUserTypeValue otherUserType, SlotPositionValue slotPosition, SourceType source) {
        // The checks run in parameter order and stop at the first null, so the exception names
        // only the earliest missing argument. The labels are the underscore-prefixed names that
        // toString also prints, not the Java parameter names.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(channelCustomType, "_channel_custom_type");
        Intrinsics.checkNotNullParameter(channelMemberCount, "_channel_member_count");
        Intrinsics.checkNotNullParameter(connectionStatus, "_connectionStatus");
        Intrinsics.checkNotNullParameter(isAdmin, "_isAdmin");
        Intrinsics.checkNotNullParameter(otherUserId, "_other_user_id");
        Intrinsics.checkNotNullParameter(otherUserType, "_other_user_type");
        Intrinsics.checkNotNullParameter(slotPosition, "_slotPosition");
        Intrinsics.checkNotNullParameter(source, "_source");

        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.connectionStatus = connectionStatus;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
        this.otherUserType = otherUserType;
        this.slotPosition = slotPosition;
        this.source = source;
    }

    @Override
    public Map<String, Object> toMap() {
        // Key spellings are mixed. channelUrl, connectionStatus, isAdmin and slotPosition are
        // camelCase, while channel_custom_type, channel_member_count, other_user_id and
        // other_user_type use underscores. Anything reading the map must use these exact
        // spellings.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "FollowButtonClicked");
        map.put("channelUrl", channelUrl.getUrl());
        map.put("channel_custom_type", channelCustomType.getValue());
        map.put("channel_member_count", channelMemberCount.getCount());
        map.put("connectionStatus", connectionStatus.getStatus());
        map.put("isAdmin", isAdmin.getAdmin());
        map.put("other_user_id", otherUserId.getId());
        map.put("other_user_type", otherUserType.getType());
        map.put("slotPosition", slotPosition.getPosition());
        map.put("source", source.getName());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check comes first. After that, fields are compared in declaration order and
        // the first mismatch returns false, so a differing channelUrl is found without comparing
        // the other eight.
        if (this == obj) return true;
        if (!(obj instanceof FollowButtonClicked)) return false;
        FollowButtonClicked other = (FollowButtonClicked) obj;

        if (!Intrinsics.areEqual(channelUrl, other.channelUrl)) return false;
        if (!Intrinsics.areEqual(channelCustomType, other.channelCustomType)) return false;
        if (!Intrinsics.areEqual(channelMemberCount, other.channelMemberCount)) return false;
        if (!Intrinsics.areEqual(connectionStatus, other.connectionStatus)) return false;
        if (!Intrinsics.areEqual(isAdmin, other.isAdmin)) return false;
        if (!Intrinsics.areEqual(otherUserId, other.otherUserId)) return false;
        if (!Intrinsics.areEqual(otherUserType, other.otherUserType)) return false;
        if (!Intrinsics.areEqual(slotPosition, other.slotPosition)) return false;
        if (!Intrinsics.areEqual(source, other.source)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Nine field hashes fold into one int through repeated *31. The multiplication wraps
        // silently on overflow, which changes only the spread of values and not the rule that
        // equal payloads share a hash. With field hashes 1, 2 and 3, after three steps the result
        // is (1*31+2)*31+3 = 1026.
        int result = channelUrl.hashCode();
        result = result * 31 + channelCustomType.hashCode();
        result = result * 31 + channelMemberCount.hashCode();
        result = result * 31 + connectionStatus.hashCode();
        result = result * 31 + isAdmin.hashCode();
        result = result * 31 + otherUserId.hashCode();
        result = result * 31 + otherUserType.hashCode();
        result = result * 31 + slotPosition.hashCode();
        result = result * 31 + source.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The labels reuse the underscore-prefixed names from the constructor's null checks, so a
        // printed payload uses the same names as a failed-construction message.
        return "FollowButtonClicked(" +
                "_channelUrl=" + channelUrl +
                ", _channel_custom_type=" + channelCustomType +
                ", _channel_member_count=" + channelMemberCount +
                ", _connectionStatus=" + connectionStatus +
                ", _isAdmin=" + isAdmin +
                ", _other_user_id=" + otherUserId +
                ", _other_user_type=" + otherUserType +
                ", _slotPosition=" + slotPosition +
                ", _source=" + source +
                ")";
    }
}
