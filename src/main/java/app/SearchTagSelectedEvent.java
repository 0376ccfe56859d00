/*
 * Tracking event for a selected search tag. It carries a required channel URL and search keyword
 * plus seven optional fields, and flattens them into a property map under the event name
 * SearchTagSelected. equals, hashCode and toString each cover all nine fields, so events with
 * equal values compare equal and hash alike. The bitmask constructor lets callers set optional
 * fields to null before the main constructor checks the two required ones.
 */
package app;

import internal.OtherUserId;
import o.SearchResultCount;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTagSelectedEvent implements TrackingEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final IsAdmin isAdmin;
    private final MediaType mediaType;
    private final OtherUserId otherUserId;
    private final SearchKeyword searchKeyword;
    private final SearchResultCount searchResultCount;
    private final SearchType searchType;

    // Each set bit of i replaces the matching optional argument with null.
    public SearchTagSelectedEvent(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, IsAdmin isAdmin, MediaType mediaType, OtherUserId otherUserId, SearchKeyword searchKeyword, SearchResultCount searchResultCount, SearchType searchType, int i) {
        // Bits 1 and 64 are never tested, so channelUrl and searchKeyword always pass through
        // unchanged. For example, i = 6 (2 | 4) sets only channelCustomType and channelMemberCount
        // to null.
        this(channelUrl, (i & 2) != 0 ? null : channelCustomType, (i & 4) != 0 ? null : channelMemberCount, (i & 8) != 0 ? null : isAdmin, (i & 16) != 0 ? null : mediaType, (i & 32) != 0 ? null : otherUserId, searchKeyword, (i & 128) != 0 ? null : searchResultCount, (i & 256) != 0 ? null : searchType);
    }

    public SearchTagSelectedEvent(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, IsAdmin isAdmin, MediaType mediaType, OtherUserId otherUserId, SearchKeyword searchKeyword, SearchResultCount searchResultCount, SearchType searchType) {
        // A null channelUrl or searchKeyword throws here, and the quoted string is reported as the
        // parameter name. The other seven fields may be null.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(searchKeyword, "_search_keyword");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.mediaType = mediaType;
        this.otherUserId = otherUserId;
        this.searchKeyword = searchKeyword;
        this.searchResultCount = searchResultCount;
        this.searchType = searchType;
    }

    @Override
    public final Map<String, Object> getProperties() {
        // A new map is built on each call. Its keys mix camelCase and snake_case, and each string
        // here is the exact property name that gets emitted.
        Map map = (Map) new HashMap();
        map.put("eventName", "SearchTagSelected");
        // channelUrl cannot be null after construction, so this entry is always present, as is
        // search_keyword below.
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        // A null optional field is left out of the map entirely rather than stored with a null
        // value.
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.getValue());
        }
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }
        MediaType mediaType = this.mediaType;
        if (mediaType != null) {
            map.put("media_type", mediaType.getValue());
        }
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.getValue());
        }
        map.put("search_keyword", this.searchKeyword.getValue());
        SearchResultCount searchResultCount = this.searchResultCount;
        if (searchResultCount != null) {
            map.put("search_result_count", searchResultCount.getValue());
        }
        SearchType searchType = this.searchType;
        if (searchType != null) {
            map.put("search_type", searchType.getValue());
        }
        return map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof SearchTagSelectedEvent)) {
            return false;
        }
        SearchTagSelectedEvent other = (SearchTagSelectedEvent) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise uses equals, so optional
        // fields that are absent on both sides match.
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount)) {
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
        if (!Intrinsics.areEqual(this.searchKeyword, other.searchKeyword)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchResultCount, other.searchResultCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchType, other.searchType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds all nine fields in declaration order with a multiplier of 31, using 0 for each
        // null, and int overflow wraps. With every optional field null the result is h(url)*31^8 +
        // h(keyword)*31^2.
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomType channelCustomType = this.channelCustomType;
        int i = 0;
        int hashCode2 = (hashCode * 31) + (channelCustomType == null ? 0 : channelCustomType.hashCode());
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        hashCode2 = (((((hashCode2 * 31) + (channelMemberCount == null ? 0 : channelMemberCount.hashCode())) * 31) + (this.isAdmin == null ? 0 : this.isAdmin.hashCode())) * 31) + (this.mediaType == null ? 0 : this.mediaType.hashCode());
        Object obj = this.otherUserId;
        int hashCode3 = ((hashCode2 * 31) + (obj == null ? 0 : obj.hashCode())) * 31;
        obj = this.searchKeyword;
        hashCode2 = hashCode3 + (obj == null ? 0 : obj.hashCode());
        SearchResultCount searchResultCount = this.searchResultCount;
        hashCode3 = (hashCode2 * 31) + (searchResultCount == null ? 0 : searchResultCount.hashCode());
        obj = this.searchType;
        if (obj != null) {
            i = obj.hashCode();
        }
        return (hashCode3 * 31) + i;
    }

    @Override
    public final String toString() {
        // The labels use the underscore parameter names, not the getProperties keys, so the two
        // outputs name fields differently.
        return "SearchTagSelected(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _media_type=" + this.mediaType + ", _other_user_id=" + this.otherUserId + ", _search_keyword=" + this.searchKeyword + ", _search_result_count=" + this.searchResultCount + ", _search_type=" + this.searchType + ')';
    }
}
