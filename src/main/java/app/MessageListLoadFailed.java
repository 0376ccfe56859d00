/*
 * Captures a failed message-list load as an analytics event made of seven wrapper fields.
 * getProperties builds a new map starting with the event name and channel URL, then adds the error
 * code and whichever optional fields are non-null; equals, hashCode and toString use the same
 * seven fields. channelUrl and errorCode are read unguarded, so both must be non-null, while the
 * error message, channel type, member count, admin flag and other user may each be null.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class MessageListLoadFailed implements AnalyticsEvent {
    private final ChannelRef channelUrl;
    private final ChannelType channelType;
    private final ChannelMembers memberCount;
    private final ErrorCodeValue errorCode;
    private final ErrorMessage errorMessage;
    private final AdminFlag isAdmin;
    private final UserRef otherUserId;

    public MessageListLoadFailed(ChannelRef channelRef, ChannelType channelType2, ChannelMembers channelMembers, ErrorCodeValue errorCodeValue, ErrorMessage errorMessage2, AdminFlag adminFlag, UserRef userRef) {
        this.channelUrl = channelRef;
        this.channelType = channelType2;
        this.memberCount = channelMembers;
        this.errorCode = errorCodeValue;
        this.errorMessage = errorMessage2;
        this.isAdmin = adminFlag;
        this.otherUserId = userRef;
    }

    @Override
    public Map<String, Object> getProperties() {
        HashMap hashMap = new HashMap();
        hashMap.put("eventName", "MessageListLoadFailed");
        hashMap.put("channelUrl", this.channelUrl.getUrl());
        ChannelType channelType2 = this.channelType;
        if (channelType2 != null) {
            hashMap.put("channel_custom_type", channelType2.getCustomType());
        }
        ChannelMembers channelMembers = this.memberCount;
        if (channelMembers != null) {
            hashMap.put("channel_member_count", channelMembers.getCount());
        }
        // errorCode is always written and has no null check, so a null ErrorCodeValue throws
        // NullPointerException here.
        hashMap.put("errorCode", this.errorCode.getCode());
        ErrorMessage errorMessage2 = this.errorMessage;
        // A missing error message just omits the errorMessage key, so a map can carry errorCode
        // without errorMessage.
        if (errorMessage2 != null) {
            hashMap.put("errorMessage", errorMessage2.getMessage());
        }
        AdminFlag adminFlag = this.isAdmin;
        if (adminFlag != null) {
            hashMap.put("isAdmin", adminFlag.getValue());
        }
        UserRef userRef = this.otherUserId;
        if (userRef != null) {
            hashMap.put("other_user_id", userRef.getId());
        }
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageListLoadFailed)) {
            return false;
        }
        MessageListLoadFailed other = (MessageListLoadFailed) obj;
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelType, other.channelType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberCount, other.memberCount)) {
            return false;
        }
        // Two failures match only when every field matches, including error code and message;
        // areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.errorCode, other.errorCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, other.errorMessage)) {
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

    @Override
    public int hashCode() {
        int i = ((this.channelUrl.hashCode() * 31) + (this.channelType == null ? 0 : this.channelType.hashCode())) * 31;
        int i2 = 0;
        // errorCode joins the 31-based hash chain unguarded, like channelUrl, while null optional
        // fields contribute 0.
        int hashCode = (((i + (this.memberCount == null ? 0 : this.memberCount.hashCode())) * 31) + this.errorCode.hashCode()) * 31;
        // Example: channelUrl hashing to 1, errorCode to 2 and every optional field null gives
        // 1×31^6 + 2×31^3 = 887,563,263.
        int hashCode2 = (((hashCode + (this.errorMessage == null ? 0 : this.errorMessage.hashCode())) * 31) + (this.isAdmin == null ? 0 : this.isAdmin.hashCode())) * 31;
        if (this.otherUserId != null) {
            i2 = this.otherUserId.hashCode();
        }
        return hashCode2 + i2;
    }

    @Override
    public String toString() {
        // Fields are listed in declaration order with underscore-prefixed names.
        return "MessageListLoadFailed(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelType + ", _channel_member_count=" + this.memberCount + ", _errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ")";
    }
}
