/*
 * Holds the details of a failed group mute as six optional wrapped values and turns them into a
 * flat map of event fields through toMap. Any field may be null, and toMap, equals and hashCode
 * all accept null as a normal value rather than an error. The fields are final, so two equal
 * instances give maps with the same set of keys.
 */
package app;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupMuteFailed
implements EventPayload {
    private final AdminFlag _isAdmin;
    private final ChannelType _channel_custom_type;
    private final ChannelUrl _channelUrl;
    private final MemberCount _channel_member_count;
    private final ErrorCodeValue _errorCode;
    private final ErrorMessage _errorMessage;

    @Override
    public Map<String, Object> toMap() {
        // A new map is built on every call, so a caller can change it without touching this event;
        // eventName is the only key that is always present.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GroupMuteFailed");
        ChannelUrl channelUrl = this._channelUrl;
        // Each field from here on adds its key only when it is non-null, so an absent value is
        // left out rather than mapped to null; an all-null event yields a one-entry map.
        if (channelUrl != null) {
            map.put("channelUrl", channelUrl.getUrl());
        }
        ChannelType channelType = this._channel_custom_type;
        if (channelType != null) {
            map.put("channel_custom_type", channelType.getType());
        }
        MemberCount memberCount = this._channel_member_count;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.getCount());
        }
        ErrorCodeValue errorCodeValue = this._errorCode;
        if (errorCodeValue != null) {
            map.put("errorCode", errorCodeValue.getCode());
        }
        ErrorMessage errorMessage = this._errorMessage;
        if (errorMessage != null) {
            map.put("errorMessage", errorMessage.getMessage());
        }
        AdminFlag adminFlag = this._isAdmin;
        if (adminFlag != null) {
            map.put("isAdmin", adminFlag.getValue());
        }
        return map;
    }

    public GroupMuteFailed() {
        // Mask 63 is 1+2+4+8+16+32, which sets all six bits, so every field ends up null; the
        // resulting map holds only eventName and hashCode returns 0.
        this(null, null, null, null, null, null, 63);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof GroupMuteFailed)) return false;
        GroupMuteFailed other = (GroupMuteFailed)object;
        // Intrinsics.areEqual compares without failing on null: two null fields count as equal,
        // and one null with one non-null counts as different.
        if (!Intrinsics.areEqual(this._channelUrl, other._channelUrl)) return false;
        if (!Intrinsics.areEqual(this._channel_custom_type, other._channel_custom_type)) return false;
        if (!Intrinsics.areEqual(this._channel_member_count, other._channel_member_count)) return false;
        if (!Intrinsics.areEqual(this._errorCode, other._errorCode)) return false;
        if (!Intrinsics.areEqual(this._errorMessage, other._errorMessage)) return false;
        if (!Intrinsics.areEqual(this._isAdmin, other._isAdmin)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        ChannelUrl channelUrl = this._channelUrl;
        int urlHash = channelUrl == null ? 0 : channelUrl.hashCode();
        ChannelType channelType = this._channel_custom_type;
        int typeHash = channelType == null ? 0 : channelType.hashCode();
        MemberCount memberCount = this._channel_member_count;
        int countHash = memberCount == null ? 0 : memberCount.hashCode();
        ErrorCodeValue errorCodeValue = this._errorCode;
        int errorCodeHash = errorCodeValue == null ? 0 : errorCodeValue.hashCode();
        ErrorMessage errorMessage = this._errorMessage;
        int errorMessageHash = errorMessage == null ? 0 : errorMessage.hashCode();
        AdminFlag adminFlag = this._isAdmin;
        int adminHash = 0;
        if (adminFlag != null) {
            adminHash = adminFlag.hashCode();
        }
        // Fields are folded in the same order that equals checks them, each step multiplying by 31
        // with wrapping int overflow; for example, field hashes 1,0,0,0,0,2 give 1*31^5 + 2 =
        // 28629153.
        return ((((urlHash * 31 + typeHash) * 31 + countHash) * 31 + errorCodeHash) * 31 + errorMessageHash) * 31 + adminHash;
    }

    @Override
    public String toString() {
        return "GroupMuteFailed(_channelUrl=" + this._channelUrl + ", _channel_custom_type=" + this._channel_custom_type + ", _channel_member_count=" + this._channel_member_count + ", _errorCode=" + this._errorCode + ", _errorMessage=" + this._errorMessage + ", _isAdmin=" + this._isAdmin + ')';
    }

    /**
     * Stores the arguments as given with no null checks; any of the six may be null.
     */
    public GroupMuteFailed(ChannelUrl channelUrl, ChannelType channelType, MemberCount memberCount, ErrorCodeValue errorCodeValue, ErrorMessage errorMessage, AdminFlag adminFlag) {
        this._channelUrl = channelUrl;
        this._channel_custom_type = channelType;
        this._channel_member_count = memberCount;
        this._errorCode = errorCodeValue;
        this._errorMessage = errorMessage;
        this._isAdmin = adminFlag;
    }

    // Each set bit of mask leaves the matching argument null.
    public GroupMuteFailed(ChannelUrl channelUrl, ChannelType channelType, MemberCount memberCount, ErrorCodeValue errorCodeValue, ErrorMessage errorMessage, AdminFlag adminFlag, int mask) {
        // An argument passes through unchanged unless its bit is set, so mask 0 keeps all six, and
        // mask 5 (bits 1 and 4) clears the channel URL and the member count.
        this((mask & 1) != 0 ? null : channelUrl,
                (mask & 2) != 0 ? null : channelType,
                (mask & 4) != 0 ? null : memberCount,
                (mask & 8) != 0 ? null : errorCodeValue,
                (mask & 0x10) != 0 ? null : errorMessage,
                (mask & 0x20) != 0 ? null : adminFlag);
    }
}
