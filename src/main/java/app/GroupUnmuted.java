/*
 * Describes a group being unmuted and converts it into an event map through toMap. Only the
 * channel URL is mandatory; the admin flag, other user, source and the other channel details may
 * be null and are written only when present. Equality and hashing cover all six fields with
 * null-tolerant comparison, so an event with a value present does not equal one where that value
 * is null.
 */
package app;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupUnmuted
implements EventPayload {
    private final AdminFlag _isAdmin;
    private final ImageSource _source;
    private final ChannelType _channel_custom_type;
    private final ChannelUrl _channelUrl;
    private final MemberCount _channel_member_count;
    private final UserRef _other_user_id;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GroupUnmuted");
        // channelUrl is written unconditionally because the constructor rejects a null URL; every
        // key after this one is optional.
        map.put("channelUrl", this._channelUrl.getUrl());
        ChannelType channelType = this._channel_custom_type;
        if (channelType != null) {
            map.put("channel_custom_type", channelType.getType());
        }
        MemberCount memberCount = this._channel_member_count;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.getCount());
        }
        AdminFlag adminFlag = this._isAdmin;
        if (adminFlag != null) {
            map.put("isAdmin", adminFlag.getValue());
        }
        UserRef userRef = this._other_user_id;
        if (userRef != null) {
            // The other user is written under the key other_user_id, a different spelling from the
            // otherUserId key used by GroupParticipantRemoveInitiated and H2HBandClicked.
            map.put("other_user_id", userRef.getUserId());
        }
        ImageSource imageSource = this._source;
        if (imageSource != null) {
            map.put("source", imageSource.getSource());
        }
        return map;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // instanceof rejects null and every other event class, so a GroupUnmuted never equals a
        // GroupMuteFailed that holds identical values.
        if (!(object instanceof GroupUnmuted)) return false;
        GroupUnmuted other = (GroupUnmuted)object;
        if (!Intrinsics.areEqual(this._channelUrl, other._channelUrl)) return false;
        if (!Intrinsics.areEqual(this._channel_custom_type, other._channel_custom_type)) return false;
        if (!Intrinsics.areEqual(this._channel_member_count, other._channel_member_count)) return false;
        if (!Intrinsics.areEqual(this._isAdmin, other._isAdmin)) return false;
        if (!Intrinsics.areEqual(this._other_user_id, other._other_user_id)) return false;
        if (!Intrinsics.areEqual(this._source, other._source)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Only the URL is hashed without a null guard because the constructor checks only the URL;
        // an event with nothing but a URL hashes to urlHash * 31^5.
        int urlHash = this._channelUrl.hashCode();
        ChannelType channelType = this._channel_custom_type;
        int typeHash = channelType == null ? 0 : channelType.hashCode();
        MemberCount memberCount = this._channel_member_count;
        int countHash = memberCount == null ? 0 : memberCount.hashCode();
        AdminFlag adminFlag = this._isAdmin;
        int adminHash = adminFlag == null ? 0 : adminFlag.hashCode();
        UserRef userRef = this._other_user_id;
        int userHash = userRef == null ? 0 : userRef.hashCode();
        ImageSource imageSource = this._source;
        int sourceHash = 0;
        if (imageSource != null) {
            sourceHash = imageSource.hashCode();
        }
        return ((((urlHash * 31 + typeHash) * 31 + countHash) * 31 + adminHash) * 31 + userHash) * 31 + sourceHash;
    }

    @Override
    public String toString() {
        return "GroupUnmuted(_channelUrl=" + this._channelUrl + ", _channel_custom_type=" + this._channel_custom_type + ", _channel_member_count=" + this._channel_member_count + ", _isAdmin=" + this._isAdmin + ", _other_user_id=" + this._other_user_id + ", _source=" + this._source + ')';
    }

    public GroupUnmuted(ChannelUrl channelUrl, ChannelType channelType, MemberCount memberCount, AdminFlag adminFlag, UserRef userRef, ImageSource imageSource) {
        // Only the URL is validated; null for any other argument is allowed and simply drops that
        // key from the map.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        this._channelUrl = channelUrl;
        this._channel_custom_type = channelType;
        this._channel_member_count = memberCount;
        this._isAdmin = adminFlag;
        this._other_user_id = userRef;
        this._source = imageSource;
    }
}
