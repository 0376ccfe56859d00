/*
 * Carries the properties of a chat-opened analytics event and flattens them into a string-keyed
 * map. The constructor stores twelve wrapper values, of which only the channel URL and the source
 * must be non-null. toMap always emits the event name, channel URL and source, and adds each other
 * field only when it is present. equals, hashCode and toString cover the same twelve fields, so
 * two events built from equal wrappers compare and hash alike.
 */
package o;

import analytics.ChannelType;
import analytics.ChannelUrl;
import analytics.ContestId;
import analytics.HasProfilePic;
import analytics.IsMuted;
import analytics.MemberCount;
import analytics.OperatorFlag;
import analytics.OtherUserId;
import analytics.Source;
import analytics.Status;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable: every field is final and is set once in the constructor.
 */
public final class ChatOpenedEvent implements TrackedEvent {

    /**
     * Required field: the constructor rejects null here, and toMap and hashCode read it without a
     * null check.
     */
    private final ChannelUrl channelUrl;

    /**
     * This field and the others apart from channelUrl and source may be null; a null one is left
     * out of toMap and contributes 0 to hashCode.
     */
    private final ChannelType channelCustomType;

    private final MemberCount channelMemberCount;

    private final ContestId contestId;

    private final ExitPopUpValue exitPopUpShown;

    private final HasProfilePic hasProfilePicture;

    private final OperatorFlag isAdmin;

    private final IsMuted isUserMuted;

    private final OtherUserId otherUserId;

    private final ScreenInfo screen;

    /**
     * Required like channelUrl: checked in the constructor and read unguarded in toMap and
     * hashCode.
     */
    private final Source source;

    private final Status status;

    public ChatOpenedEvent(ChannelUrl _channelUrl, ChannelType _channel_custom_type, MemberCount _channel_member_count, ContestId _contestId, ExitPopUpValue _exitPopUpShown, HasProfilePic _hasprofilepicture, OperatorFlag _isAdmin, IsMuted _isUserMuted, OtherUserId _other_user_id, ScreenInfo _screen, Source _source, Status _status) {
        // Only these two parameters are checked; passing null for either fails here, before any
        // field is assigned, rather than later inside toMap.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_source, "_source");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.contestId = _contestId;
        this.exitPopUpShown = _exitPopUpShown;
        this.hasProfilePicture = _hasprofilepicture;
        this.isAdmin = _isAdmin;
        this.isUserMuted = _isUserMuted;
        this.otherUserId = _other_user_id;
        this.screen = _screen;
        this.source = _source;
        this.status = _status;
    }

    @Override
    public Map<String, Object> toMap() {
        // A new HashMap is built on each call, so it keeps no insertion order and changing it does
        // not affect the event.
        HashMap map = new HashMap();
        // The fixed event name goes in first and is present in every map.
        map.put("eventName", "ChatOpened");
        map.put("channelUrl", this.channelUrl.getValue());
        // Each optional field is copied to a local and null-checked, so an absent field adds no
        // key at all rather than a null value; an event with only URL and source yields exactly
        // three entries.
        ChannelType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            // Keys are string literals that mix snake_case, camelCase and lowercase, so renaming a
            // field leaves its key unchanged, while editing a literal changes the key.
            map.put("channel_custom_type", channelCustomType.getValue());
        }

        MemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.getCount());
        }

        ContestId contestId = this.contestId;
        if (contestId != null) {
            map.put("contestId", contestId.getId());
        }

        ExitPopUpValue exitPopUp = this.exitPopUpShown;
        if (exitPopUp != null) {
            map.put("exitPopUpShown", exitPopUp.getValue());
        }

        HasProfilePic hasProfilePicture = this.hasProfilePicture;
        if (hasProfilePicture != null) {
            map.put("hasprofilepicture", hasProfilePicture.getValue());
        }

        OperatorFlag admin = this.isAdmin;
        if (admin != null) {
            map.put("isAdmin", admin.getValue());
        }

        IsMuted muteState = this.isUserMuted;
        if (muteState != null) {
            map.put("isUserMuted", muteState.isMuted());
        }

        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.getValue());
        }

        ScreenInfo screen = this.screen;
        if (screen != null) {
            map.put("screen", screen.getValue());
        }

        // source is written without a guard, between screen and status, because the constructor
        // has already checked it.
        map.put("source", this.source.getValue());
        Status eventStatus = this.status;
        if (eventStatus != null) {
            map.put("status", eventStatus.getValue());
        }

        return map;
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true at once; a null or differently typed argument fails the instanceof
        // test and yields false.
        if (this != o) {
            if (o instanceof ChatOpenedEvent) {
                ChatOpenedEvent chatOpenedEvent = (ChatOpenedEvent) o;
                // Intrinsics.areEqual is null-safe, so two nulls in the same optional field count
                // as equal; all twelve fields must match, and they are the same fields that
                // hashCode uses.
                if (Intrinsics.areEqual(this.channelUrl, chatOpenedEvent.channelUrl)
                        && Intrinsics.areEqual(this.channelCustomType, chatOpenedEvent.channelCustomType)
                        && Intrinsics.areEqual(this.channelMemberCount, chatOpenedEvent.channelMemberCount)
                        && Intrinsics.areEqual(this.contestId, chatOpenedEvent.contestId)
                        && Intrinsics.areEqual(this.exitPopUpShown, chatOpenedEvent.exitPopUpShown)
                        && Intrinsics.areEqual(this.hasProfilePicture, chatOpenedEvent.hasProfilePicture)
                        && Intrinsics.areEqual(this.isAdmin, chatOpenedEvent.isAdmin)
                        && Intrinsics.areEqual(this.isUserMuted, chatOpenedEvent.isUserMuted)
                        && Intrinsics.areEqual(this.otherUserId, chatOpenedEvent.otherUserId)
                        && Intrinsics.areEqual(this.screen, chatOpenedEvent.screen)
                        && Intrinsics.areEqual(this.source, chatOpenedEvent.source)
                        && Intrinsics.areEqual(this.status, chatOpenedEvent.status)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // No null guard is needed because the constructor ensures channelUrl is non-null.
        int channelUrlHash = this.channelUrl.hashCode();
        ChannelType channelCustomType = this.channelCustomType;
        int customTypeHash;
        // A null optional field hashes as 0, matching the null-safe comparison in equals.
        if (channelCustomType == null) {
            customTypeHash = 0;
        } else {
            customTypeHash = channelCustomType.hashCode();
        }

        MemberCount channelMemberCount = this.channelMemberCount;
        int memberCountHash;
        if (channelMemberCount == null) {
            memberCountHash = 0;
        } else {
            memberCountHash = channelMemberCount.hashCode();
        }

        ContestId contestId = this.contestId;
        int contestIdHash;
        if (contestId == null) {
            contestIdHash = 0;
        } else {
            contestIdHash = contestId.hashCode();
        }

        ExitPopUpValue exitPopUpShown = this.exitPopUpShown;
        int exitPopUpHash;
        if (exitPopUpShown == null) {
            exitPopUpHash = 0;
        } else {
            exitPopUpHash = exitPopUpShown.hashCode();
        }

        HasProfilePic hasProfilePicture = this.hasProfilePicture;
        int profilePictureHash;
        if (hasProfilePicture == null) {
            profilePictureHash = 0;
        } else {
            profilePictureHash = hasProfilePicture.hashCode();
        }

        OperatorFlag isAdmin = this.isAdmin;
        int adminHash;
        if (isAdmin == null) {
            adminHash = 0;
        } else {
            adminHash = isAdmin.hashCode();
        }

        IsMuted isUserMuted = this.isUserMuted;
        int mutedHash;
        if (isUserMuted == null) {
            mutedHash = 0;
        } else {
            mutedHash = isUserMuted.hashCode();
        }

        OtherUserId otherUserId = this.otherUserId;
        int otherUserHash;
        if (otherUserId == null) {
            otherUserHash = 0;
        } else {
            otherUserHash = otherUserId.hashCode();
        }

        ScreenInfo screen = this.screen;
        int screenHash;
        if (screen == null) {
            screenHash = 0;
        } else {
            screenHash = screen.hashCode();
        }

        int sourceHash = this.source.hashCode();
        Status status = this.status;
        // Folds the fields with multiplier 31 in declaration order; for example, with only
        // channelUrl hash h and source hash s set, the result is h*31^11 + s*31, wrapping on int
        // overflow.
        return ((((((((((channelUrlHash * 31 + customTypeHash) * 31 + memberCountHash) * 31 + contestIdHash) * 31 + exitPopUpHash) * 31 + profilePictureHash) * 31 + adminHash) * 31 + mutedHash) * 31 + otherUserHash) * 31 + screenHash) * 31 + sourceHash) * 31 + (status == null ? 0 : status.hashCode());
    }

    @Override
    public String toString() {
        // The labels use the constructor parameter names rather than the field names.
        return "ChatOpened(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _contestId=" + this.contestId + ", _exitPopUpShown=" + this.exitPopUpShown + ", _hasprofilepicture=" + this.hasProfilePicture + ", _isAdmin=" + this.isAdmin + ", _isUserMuted=" + this.isUserMuted + ", _other_user_id=" + this.otherUserId + ", _screen=" + this.screen + ", _source=" + this.source + ", _status=" + this.status + ")";
    }
}
