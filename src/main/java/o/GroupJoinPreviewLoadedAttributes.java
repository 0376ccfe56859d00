/*
 * Analytics event GroupJoinPreviewLoaded, carrying one required channel url. getProperties returns
 * a new map holding only eventName and the url's raw value. Equality, hashing and the string form
 * all depend on the url alone.
 */
package o;

import app.ChannelUrl;

import app.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupJoinPreviewLoadedAttributes implements AnalyticsEvent {
    private final ChannelUrl channelUrl;

    public GroupJoinPreviewLoadedAttributes(ChannelUrl _channelUrl) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        // Checked here so that getProperties and hashCode can use the url without a null test.
        this.channelUrl = _channelUrl;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map eventMap = new HashMap();
        eventMap.put("eventName", "GroupJoinPreviewLoaded");
        eventMap.put("channelUrl", this.channelUrl.getValue());
        return eventMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GroupJoinPreviewLoadedAttributes)) {
            return false;
        }
        GroupJoinPreviewLoadedAttributes rhs = (GroupJoinPreviewLoadedAttributes)o;

        return Intrinsics.areEqual(this.channelUrl, rhs.channelUrl);
    }

    @Override
    public int hashCode() {
        // Equal urls give equal hashes, which matches equals.
        return this.channelUrl.hashCode();
    }

    @Override
    public String toString() {
        return "GroupJoinPreviewLoaded(_channelUrl=" + this.channelUrl + ')';
    }
}
