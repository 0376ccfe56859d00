/*
 * An immutable "MessageRequestInteracted" payload event. The constructor stores five values:
 * channelUrl and selection are required, while rank, source and stateFilled may be null and count
 * as absent. getProperties maps them under fixed keys, and equals, hashCode and toString use all
 * five fields by value.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MessageRequestInteractedEvent implements PayloadEvent {
    private final Rank rank;
    private final Selection selection;
    private final Interpolator stateFilled;
    private final Dimension$Type source;
    private final ChannelUrlString channelUrl;

    public MessageRequestInteractedEvent(ChannelUrlString splineSet$CoreSpline, Rank rank, Selection selection, Dimension$Type dimension$Type, Interpolator interpolator) {
        // Both checks throw, naming the parameter, on null; the three optional values are stored
        // unchecked.
        Intrinsics.checkNotNullParameter(splineSet$CoreSpline, "_channelUrl");
        Intrinsics.checkNotNullParameter(selection, "_selection");
        this.channelUrl = splineSet$CoreSpline;
        this.rank = rank;
        this.selection = selection;
        this.source = dimension$Type;
        this.stateFilled = interpolator;
    }

    // Builds the event's properties; optional values are left out when absent.
    @Override
    public final Map<String, Object> getProperties() {
        // A new map on each call. With only the required values it has three entries: eventName,
        // channelUrl and selection. The source field goes under "source" and stateFilled goes
        // under "state_filled".
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("eventName", "MessageRequestInteracted");
        hashMap.put("channelUrl", this.channelUrl.getValue());
        Rank rank = this.rank;
        if (rank != null) {
            hashMap.put("rank", rank.getValue());
        }
        // Added without a null check because the constructor already rejected a null selection.
        hashMap.put("selection", this.selection.getValue());
        Dimension$Type dimension$Type = this.source;
        if (dimension$Type != null) {
            hashMap.put("source", dimension$Type.getValue());
        }
        Interpolator interpolator = this.stateFilled;
        if (interpolator != null) {
            hashMap.put("state_filled", interpolator.getValue());
        }
        return hashMap;
    }

    @Override
    public final int hashCode() {
        // i holds the last term and stays 0 when stateFilled is null.
        int i = 0;
        int hashCode = this.channelUrl.hashCode() * 31;
        Rank rank = this.rank;
        // The running total works out to channelUrl*31^4 + rank*31^3 + selection*31^2 + source*31
        // + stateFilled, with null optionals counted as 0. With all three optionals null that is
        // channelUrl*31^4 + selection*31^2.
        hashCode = (((hashCode + (rank == null ? 0 : rank.hashCode())) * 31) + this.selection.hashCode()) * 31;
        Dimension$Type dimension$Type = this.source;
        int hashCode2;
        if (dimension$Type == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = dimension$Type.hashCode();
        }
        hashCode = (hashCode + hashCode2) * 31;
        Interpolator interpolator = this.stateFilled;
        if (interpolator != null) {
            i = interpolator.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // Absent optionals print as "null", and every field prints through its own toString.
        return "MessageRequestInteracted(_channelUrl=" + this.channelUrl + ", _rank=" + this.rank + ", _selection=" + this.selection + ", _source=" + this.source + ", _state_filled=" + this.stateFilled + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Also rejects null, since instanceof is false for it.
        if (!(obj instanceof MessageRequestInteractedEvent)) {
            return false;
        }
        MessageRequestInteractedEvent curveFit$Constant = (MessageRequestInteractedEvent) obj;
        // Intrinsics.areEqual treats two nulls as equal, which matches hashCode's 0 for a null
        // optional.
        if (!Intrinsics.areEqual(this.channelUrl, curveFit$Constant.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rank, curveFit$Constant.rank)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selection, curveFit$Constant.selection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, curveFit$Constant.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stateFilled, curveFit$Constant.stateFilled)) {
            return false;
        }
        return true;
    }
}
