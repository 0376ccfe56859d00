/*
 * Analytics event recording a carousel load result and an optional source. getProperties builds a
 * new map with the event name, the result's value, and the source's value only when a source was
 * given. Equality, hashing and toString cover both fields, and a null source is equal only to
 * another null source.
 */
package o;

import app.EventSource;
import app.LoadResult;

import app.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class CarouselLoaded implements AnalyticsEvent {
    private final LoadResult result;
    private final EventSource source;

    public CarouselLoaded(LoadResult result, EventSource source) {
        // Result must be non-null, since getProperties and hashCode dereference it without
        // checking.
        Intrinsics.checkNotNull(result, "_result");
        this.result = result;
        this.source = source;
    }

    @Override
    public final Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "CarouselLoaded");
        map.put("result", this.result.getValue());
        EventSource source = this.source;
        if (source != null) {
            map.put("source", source.getValue());
        }
        return map;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CarouselLoaded)) {
            return false;
        }
        CarouselLoaded other = (CarouselLoaded) o;
        if (!Intrinsics.areEqual(this.result, other.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.result.hashCode();
        // A null source adds 0, so the hash is then just result.hashCode() * 31.
        return (hashCode * 31) + (this.source == null ? 0 : this.source.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CarouselLoaded(_result=").append(this.result).append(", _source=").append(this.source).append(')');
        return sb.toString();
    }
}
