/*
 * Records a request to remove another participant from a group channel and renders it as a map
 * through toMap. The channel URL, admin flag and other user's id are required and are checked at
 * construction, while channel type, member count and screen may be null. Because the constructor
 * rejects null for those three, toMap and hashCode can dereference them directly.
 */
package app;

import o.ScreenInfo;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupParticipantRemoveInitiated
implements EventPayload {
    private final AdminFlag _isAdmin;
    private final ChannelType _channel_custom_type;
    private final ChannelUrl _channelUrl;
    private final MemberCount _channel_member_count;
    private final UserId _otherUserId;
    private final ScreenInfo _screen;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GroupParticipantRemoveInitiated");
        // There is no null check here because the constructor guarantees that channelUrl, isAdmin
        // and otherUserId are set, so these three keys always appear alongside eventName.
        map.put("channelUrl", this._channelUrl.getUrl());
        ChannelType channelType = this._channel_custom_type;
        if (channelType != null) {
            map.put("channel_custom_type", channelType.getType());
        }
        MemberCount memberCount = this._channel_member_count;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.getCount());
        }
        map.put("isAdmin", this._isAdmin.getValue());
        map.put("otherUserId", this._otherUserId.getId());
        // Optional fields add their key only when present, so an event that carries just the
        // required values maps to four entries.
        ScreenInfo screenInfo = this._screen;
        if (screenInfo != null) {
            map.put("screen", screenInfo.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof GroupParticipantRemoveInitiated)) return false;
        GroupParticipantRemoveInitiated other = (GroupParticipantRemoveInitiated)object;
        if (!Intrinsics.areEqual(this._channelUrl, other._channelUrl)) return false;
        if (!Intrinsics.areEqual(this._channel_custom_type, other._channel_custom_type)) return false;
        if (!Intrinsics.areEqual(this._channel_member_count, other._channel_member_count)) return false;
        if (!Intrinsics.areEqual(this._isAdmin, other._isAdmin)) return false;
        if (!Intrinsics.areEqual(this._otherUserId, other._otherUserId)) return false;
        if (!Intrinsics.areEqual(this._screen, other._screen)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The three required fields are hashed directly, and the optional ones contribute 0 when
        // null; this matches equals, which treats two nulls as equal.
        int urlHash = this._channelUrl.hashCode();
        ChannelType channelType = this._channel_custom_type;
        int typeHash = channelType == null ? 0 : channelType.hashCode();
        MemberCount memberCount = this._channel_member_count;
        int countHash = memberCount == null ? 0 : memberCount.hashCode();
        int adminHash = this._isAdmin.hashCode();
        int otherUserHash = this._otherUserId.hashCode();
        ScreenInfo screenInfo = this._screen;
        int screenHash = 0;
        if (screenInfo != null) {
            screenHash = screenInfo.hashCode();
        }
        // The order matches equals (URL, type, count, admin, other user, screen), combined with
        // the multiply-by-31 fold.
        return ((((urlHash * 31 + typeHash) * 31 + countHash) * 31 + adminHash) * 31 + otherUserHash) * 31 + screenHash;
    }

    @Override
    public String toString() {
        return "GroupParticipantRemoveInitiated(_channelUrl=" + this._channelUrl + ", _channel_custom_type=" + this._channel_custom_type + ", _channel_member_count=" + this._channel_member_count + ", _isAdmin=" + this._isAdmin + ", _otherUserId=" + this._otherUserId + ", _screen=" + this._screen + ')';
    }

    public GroupParticipantRemoveInitiated(ChannelUrl channelUrl, ChannelType channelType, MemberCount memberCount, AdminFlag adminFlag, UserId userId, ScreenInfo screenInfo) {
        // These checks throw before any field is assigned, so no instance can exist with any of
        // these three set to null.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(adminFlag, "_isAdmin");
        Intrinsics.checkNotNullParameter(userId, "_otherUserId");
        this._channelUrl = channelUrl;
        // Channel type, member count and screen are stored unchecked and may be null.
        this._channel_custom_type = channelType;
        this._channel_member_count = memberCount;
        this._isAdmin = adminFlag;
        this._otherUserId = userId;
        this._screen = screenInfo;
    }
}
