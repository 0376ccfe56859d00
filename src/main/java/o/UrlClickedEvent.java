/*
 * Carries the context of a URL click inside a channel and turns it into an analytics map. The
 * channel URL and clicked URL are always present, and the other seven fields are optional. toMap
 * writes only the optional values that are non-null, under fixed snake-case or camel-case keys,
 * next to a constant event name. equals, hashCode and toString cover all nine fields, so two
 * events with the same values compare equal.
 */
package o;

import analytics.ChannelType;
import analytics.ChannelUrl;
import analytics.IsAdmin;
import analytics.IsGroup;
import analytics.IsInternalUrl;
import analytics.MemberCount;
import analytics.OtherUserId;
import analytics.SourceType;
import analytics.Url;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class UrlClickedEvent implements TrackedEvent {
    private final ChannelUrl channelUrl;
    private final IsGroup isGroup;
    private final IsInternalUrl isOwnDomainUrl;
    private final ChannelType channelCustomType;
    private final IsAdmin isAdmin;
    private final OtherUserId otherUserId;
    private final MemberCount memberCount;
    private final SourceType source;
    private final Url urlSource;

    /**
     * Only the channel URL and the clicked URL are passed to Checks.checkNotNull, and toMap and
     * hashCode dereference exactly those two without null checks. The parameter named tokenFactory
     * is stored as isGroup and authCallback as otherUserId, so callers must pass the group flag
     * sixth and the other user's id seventh.
     */
    public UrlClickedEvent(ChannelUrl channelUrl, ChannelType channelCustomType, MemberCount memberCount, IsAdmin adminFlag, IsInternalUrl ownDomainFlag, IsGroup tokenFactory, OtherUserId authCallback, SourceType sourceType, Url urlSource) {
        Checks.checkNotNull(channelUrl, "_channelUrl");
        Checks.checkNotNull(urlSource, "_url");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.memberCount = memberCount;
        this.isAdmin = adminFlag;
        this.isOwnDomainUrl = ownDomainFlag;
        this.isGroup = tokenFactory;
        this.otherUserId = authCallback;
        this.source = sourceType;
        this.urlSource = urlSource;
    }

    @Override
    public Map<String, Object> toMap() {
        HashMap hashMap = new HashMap();
        hashMap.put("eventName", "UrlClicked");
        hashMap.put("channelUrl", this.channelUrl.getChannelUrl());
        ChannelType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            hashMap.put("channel_custom_type", channelCustomType.getType());
        }
        MemberCount memberCount = this.memberCount;
        if (memberCount != null) {
            hashMap.put("channel_member_count", memberCount.getCount());
        }
        IsAdmin adminFlag = this.isAdmin;
        if (adminFlag != null) {
            hashMap.put("isAdmin", adminFlag.getValue());
        }
        IsInternalUrl ownDomainFlag = this.isOwnDomainUrl;
        if (ownDomainFlag != null) {
            hashMap.put("isDream11URL", ownDomainFlag.getValue());
        }
        IsGroup tokenFactory = this.isGroup;
        if (tokenFactory != null) {
            hashMap.put("isGroup", tokenFactory.isGroup());
        }
        OtherUserId authCallback = this.otherUserId;
        if (authCallback != null) {
            hashMap.put("other_user_id", authCallback.getOtherUserId());
        }
        SourceType sourceType = this.source;
        if (sourceType != null) {
            hashMap.put("source", sourceType.getSource());
        }
        hashMap.put("url", this.urlSource.getUrl());
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlClickedEvent)) {
            return false;
        }
        UrlClickedEvent urlClickedEvent = (UrlClickedEvent) obj;
        if (!Intrinsics.areEqual(this.channelUrl, urlClickedEvent.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, urlClickedEvent.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberCount, urlClickedEvent.memberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, urlClickedEvent.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isOwnDomainUrl, urlClickedEvent.isOwnDomainUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isGroup, urlClickedEvent.isGroup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, urlClickedEvent.otherUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, urlClickedEvent.source)) {
            return false;
        }
        return Intrinsics.areEqual(this.urlSource, urlClickedEvent.urlSource);
    }

    @Override
    public int hashCode() {
        int hashCode = this.channelUrl.hashCode();
        ChannelType channelCustomType = this.channelCustomType;
        int i = 0;
        int hashCode2 = channelCustomType == null ? 0 : channelCustomType.hashCode();
        MemberCount memberCount = this.memberCount;
        int hashCode3 = memberCount == null ? 0 : memberCount.hashCode();
        IsAdmin adminFlag = this.isAdmin;
        int hashCode4 = adminFlag == null ? 0 : adminFlag.hashCode();
        IsInternalUrl ownDomainFlag = this.isOwnDomainUrl;
        int hashCode5 = ownDomainFlag == null ? 0 : ownDomainFlag.hashCode();
        IsGroup tokenFactory = this.isGroup;
        int hashCode6 = tokenFactory == null ? 0 : tokenFactory.hashCode();
        OtherUserId authCallback = this.otherUserId;
        int hashCode7 = authCallback == null ? 0 : authCallback.hashCode();
        SourceType sourceType = this.source;
        if (sourceType != null) {
            i = sourceType.hashCode();
        }
        return (((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + i) * 31) + this.urlSource.hashCode();
    }

    @Override
    public String toString() {
        return "UrlClicked(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.isAdmin + ", _isOwnDomainURL=" + this.isOwnDomainUrl + ", _isGroup=" + this.isGroup + ", _other_user_id=" + this.otherUserId + ", _source=" + this.source + ", _url=" + this.urlSource + ')';
    }
}
