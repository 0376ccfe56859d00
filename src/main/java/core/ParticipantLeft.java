/*
 * Immutable analytics payload for a participant leaving a group channel. channelUrl is required,
 * and the five other fields are optional. toMap flattens them into a key map, while equals and
 * hashCode cover all six fields.
 */
package core;

import internal.OtherUserId;

import app.EventPayload;

import app.AdminFlag;
import app.ChannelCustomType;
import app.ChannelMemberCount;
import app.ChannelUrl;
import app.EventSource;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ParticipantLeft implements EventPayload {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType customType;
    private final ChannelMemberCount memberCount;
    private final AdminFlag isAdmin;
    private final OtherUserId otherUserId;
    private final EventSource source;

    /**
     * Only channelUrl is checked; Intrinsics.checkNotNullParameter rejects a null there, and every
     * other argument may be null.
     */
    public ParticipantLeft(ChannelUrl channelUrl, ChannelCustomType customType, ChannelMemberCount memberCount, AdminFlag isAdmin, OtherUserId otherUserId, EventSource source) {
        super();
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        this.channelUrl = channelUrl;
        this.customType = customType;
        this.memberCount = memberCount;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
        this.source = source;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GroupParticipantLeft");
        map.put("channelUrl", this.channelUrl.getValue());
        // Each optional field is read into a local once, then null-checked and used.
        ChannelCustomType customType = this.customType;
        if (customType != null) {
            map.put("channel_custom_type", customType.getValue());
        }

        ChannelMemberCount memberCount = this.memberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.getValue());
        }

        AdminFlag isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }

        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.getValue());
        }

        EventSource source = this.source;
        if (source != null) {
            map.put("source", source.getValue());
        }

        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ParticipantLeft)) {
            return false;
        } else {
            ParticipantLeft that = (ParticipantLeft)other;
            if (!Intrinsics.areEqual(this.channelUrl, that.channelUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.customType, that.customType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.memberCount, that.memberCount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isAdmin, that.isAdmin)) {
                return false;
            } else if (!Intrinsics.areEqual(this.otherUserId, that.otherUserId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.source, that.source);
            }
        }
    }

    @Override
    public int hashCode() {
        // channelUrl is non-null by construction, so its hashCode is called directly, while each
        // null optional field contributes 0.
        int channelUrlHash = this.channelUrl.hashCode();
        ChannelCustomType customType = this.customType;
        int customTypeHash = customType == null ? 0 : customType.hashCode();
        ChannelMemberCount memberCount = this.memberCount;
        int memberCountHash = memberCount == null ? 0 : memberCount.hashCode();
        AdminFlag isAdmin = this.isAdmin;
        int isAdminHash = isAdmin == null ? 0 : isAdmin.hashCode();
        OtherUserId otherUserId = this.otherUserId;
        int otherUserIdHash = otherUserId == null ? 0 : otherUserId.hashCode();
        EventSource source = this.source;
        int sourceHash = source == null ? 0 : source.hashCode();

        // Standard base-31 polynomial; if every optional field is null the result is
        // channelUrlHash times 31 to the fifth power (28629151), wrapping on int overflow.
        return ((((channelUrlHash * 31 + customTypeHash) * 31 + memberCountHash) * 31 + isAdminHash) * 31 + otherUserIdHash) * 31 + sourceHash;
    }

    @Override
    public String toString() {
        // The labels here use underscore-prefixed names that differ from the toMap keys, so this
        // text is for logging only.
        return "GroupParticipantLeft(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.customType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ", _source=" + this.source + ')';
    }

}
