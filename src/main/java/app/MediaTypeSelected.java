/*
 * Turns one media-type selection into an analytics event value: the constructor stores six wrapper
 * objects, getProperties flattens them into a new string-keyed map, and equals, hashCode and
 * toString all work over the same six fields. channelUrl and mediaType are read without null
 * checks in getProperties and hashCode, so they must be non-null; the other four may be null and
 * are then left out of the map.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class MediaTypeSelected implements AnalyticsEvent {
    private final ChannelRef channelUrl;
    private final ChannelType channelType;
    private final ChannelMembers memberCount;
    private final MediaType mediaType;
    private final AdminFlag isAdmin;
    private final UserRef otherUserId;

    public MediaTypeSelected(ChannelRef channelRef, ChannelType channelType2, ChannelMembers channelMembers, AdminFlag adminFlag, MediaType mediaType2, UserRef userRef) {
        this.channelUrl = channelRef;
        this.channelType = channelType2;
        this.memberCount = channelMembers;
        this.isAdmin = adminFlag;
        this.mediaType = mediaType2;
        this.otherUserId = userRef;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on each call, so one caller's changes to it never reach another
        // call's result.
        HashMap hashMap = new HashMap();
        hashMap.put("eventName", "MediaTypeSelected");
        hashMap.put("channelUrl", this.channelUrl.getUrl());
        ChannelType channelType2 = this.channelType;
        // Each optional field that is null is skipped, so its key is absent rather than mapped to
        // null.
        if (channelType2 != null) {
            hashMap.put("channel_custom_type", channelType2.getCustomType());
        }
        ChannelMembers channelMembers = this.memberCount;
        if (channelMembers != null) {
            hashMap.put("channel_member_count", channelMembers.getCount());
        }
        AdminFlag adminFlag = this.isAdmin;
        if (adminFlag != null) {
            hashMap.put("isAdmin", adminFlag.getValue());
        }
        // No null check here: a null mediaType throws NullPointerException when properties are
        // built.
        hashMap.put("media_type", this.mediaType.getValue());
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
        if (!(obj instanceof MediaTypeSelected)) {
            return false;
        }
        MediaTypeSelected other = (MediaTypeSelected) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so the
        // nullable fields compare without a guard.
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelType, other.channelType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberCount, other.memberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaType, other.mediaType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash in declaration order, using 0
        // for a null optional field, which keeps equal events at equal hashes.
        int i = ((this.channelUrl.hashCode() * 31) + (this.channelType == null ? 0 : this.channelType.hashCode())) * 31;
        int i2 = 0;
        int hashCode = (((i + (this.memberCount == null ? 0 : this.memberCount.hashCode())) * 31) + (this.isAdmin == null ? 0 : this.isAdmin.hashCode())) * 31;
        int hashCode2 = (hashCode + this.mediaType.hashCode()) * 31;
        if (this.otherUserId != null) {
            i2 = this.otherUserId.hashCode();
        }
        return hashCode2 + i2;
    }

    @Override
    public String toString() {
        return "MediaTypeSelected(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.isAdmin + ", _media_type=" + this.mediaType + ", _other_user_id=" + this.otherUserId + ")";
    }
}
