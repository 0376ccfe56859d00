/*
 * Analytics event GroupAdminChanged, carrying a channel url and a target user id plus an optional
 * selection and source. getProperties builds a new map of their raw getValue results under fixed
 * keys and leaves out any optional value that is null. equals, hashCode and toString cover all
 * four fields, and two null optionals count as equal.
 */
package o;

import app.ChannelUrl;
import app.EventSource;
import app.Selection;
import app.TargetUserId;

import app.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupAdminChangedAttributes implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final TargetUserId otherUserId;
    private final Selection selection;
    private final EventSource source;

    /**
     * Only the url and user id are checked, so they are never null after construction; selection
     * and source may be null.
     */
    public GroupAdminChangedAttributes(ChannelUrl _channelUrl, TargetUserId _other_user_id, Selection _selection, EventSource _source) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_other_user_id, "_other_user_id");
        this.channelUrl = _channelUrl;
        this.otherUserId = _other_user_id;
        this.selection = _selection;
        this.source = _source;
    }

    // Bits set in the mask replace the matching optional arguments with null
    public GroupAdminChangedAttributes(ChannelUrl _channelUrl, TargetUserId _other_user_id, Selection _selection, EventSource _source, int i) {
        // A mask of 12 sets both bits and drops selection and source. A mask of 1 changes nothing,
        // since only bits 4 and 8 are read.
        this(_channelUrl, _other_user_id, (i & 4) != 0 ? null : _selection, (i & 8) != 0 ? null : _source);
    }

    @Override
    public Map<String, Object> getProperties() {
        Map eventMap = new HashMap();
        eventMap.put("eventName", "GroupAdminChanged");
        // Map keys are the sent property names and are independent of field names.
        eventMap.put("channelUrl", this.channelUrl.getValue());
        eventMap.put("other_user_id", this.otherUserId.getValue());
        if (this.selection != null) {
            eventMap.put("selection", this.selection.getValue());
        }
        if (this.source != null) {
            eventMap.put("source", this.source.getValue());
        }
        return eventMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GroupAdminChangedAttributes)) {
            return false;
        }
        GroupAdminChangedAttributes rhs = (GroupAdminChangedAttributes)o;

        return Intrinsics.areEqual(this.channelUrl, rhs.channelUrl) && Intrinsics.areEqual(this.otherUserId,
                rhs.otherUserId) && Intrinsics.areEqual(this.selection,
                rhs.selection) && Intrinsics.areEqual(this.source, rhs.source);
    }

    @Override
    public int hashCode() {
        // Required fields are hashed directly because the constructor rules out null; each
        // optional field adds 0 when null.
        int result = this.channelUrl.hashCode();

        result = 31 * result + this.otherUserId.hashCode();
        result = 31 * result + (this.selection == null ? 0 : this.selection.hashCode());
        return 31 * result + (this.source == null ? 0 : this.source.hashCode());
    }

    @Override
    public String toString() {
        // Prints the wrapper objects, not their getValue results.
        return "GroupAdminChanged(_channelUrl=" + this.channelUrl + ", _other_user_id=" + this.otherUserId + ", _selection=" + this.selection + ", _source=" + this.source + ')';
    }
}
