/*
 * Builds the "RequestIndicatorIconClicked" payload from a required source and an optional request
 * count, with value semantics over both. valueOf writes "request_count" only when the count is
 * present. equals, hashCode and toString all accept a null count.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class RequestIndicatorIconClickedEvent implements PayloadEvent {
    private final scaleY requestCount;
    private final Dimension$Type source;

    /**
     * Only the source is checked; a null request count is stored as given.
     */
    public RequestIndicatorIconClickedEvent(scaleY _request_count, Dimension$Type _source) {
        Intrinsics.checkNotNullParameter(_source, "_source");
        this.requestCount = _request_count;
        this.source = _source;
    }


    @Override
    public Map<String, Object> valueOf() {
        Map map = (Map) new HashMap();
        map.put("eventName", "RequestIndicatorIconClicked");
        scaleY _request_count = this.requestCount;
        // A null count leaves the key out entirely rather than storing a null value, so readers
        // must handle a missing "request_count".
        if (_request_count != null) {
            map.put("request_count", _request_count.values());
        }
        map.put("source", this.source.$values());
        return map;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RequestIndicatorIconClickedEvent)) {
            return false;
        }
        RequestIndicatorIconClickedEvent keyCycleOscillator$1 = (RequestIndicatorIconClickedEvent) o;
        if (!Intrinsics.areEqual(this.requestCount, keyCycleOscillator$1.requestCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, keyCycleOscillator$1.source)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A null count contributes 0, so the result is just the source hash: for source hash 7,
        // 0*31 + 7 = 7.
        scaleY _request_count = this.requestCount;
        return ((_request_count == null ? 0 : _request_count.hashCode()) * 31) + this.source.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "RequestIndicatorIconClicked(_request_count=" + this.requestCount + ", _source=" + this.source + ')';
    }
}
