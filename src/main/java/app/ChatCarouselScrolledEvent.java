/*
 * Immutable analytics event for a scrolled chat carousel, holding three optional values.
 * toProperties turns it into a map with a fixed eventName and one entry per non-null value, taken
 * from that value's getValue(). equals, hashCode and toString cover the same three fields, so
 * equal events hash alike.
 */
package app;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ChatCarouselScrolledEvent implements TrackingEvent {
    /**
     * All three fields may be null, and a null field is left out of toProperties.
     */
    private final Selection selection;
    private final EventSource source;
    private final ChatFlow flow;

    // Each set bit in defaults replaces the matching argument with null.
    public ChatCarouselScrolledEvent(ChatFlow _flow, Selection _selection, EventSource _source, int defaults) {
        // Example: defaults 5 (bits 1 and 4) drops flow and source and keeps selection, while 0
        // keeps all three.
        this((defaults & 1) != 0 ? null : _flow, (defaults & 2) != 0 ? null : _selection, (defaults & 4) != 0 ? null : _source);
    }

    public ChatCarouselScrolledEvent(ChatFlow _flow, Selection _selection, EventSource _source) {
        this.flow = _flow;
        this.selection = _selection;
        this.source = _source;
    }

    @Override
    public Map<String, Object> toProperties() {
        // A new map is built on every call, so a caller can change it without touching the event.
        Map<String, Object> map = (Map) new HashMap();
        map.put("eventName", "ChatCarouselScrolled");
        ChatFlow _flow = this.flow;
        if (_flow != null) {
            map.put("flow", _flow.getValue());
        }
        Selection _selection = this.selection;
        if (_selection != null) {
            map.put("selection", _selection.getValue());
        }
        EventSource _source = this.source;
        if (_source != null) {
            map.put("source", _source.getValue());
        }
        return map;
    }

    public ChatCarouselScrolledEvent() {
        // 7 sets all three bits, so this event carries no properties beyond eventName.
        this(null, null, null, 7);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatCarouselScrolledEvent)) {
            return false;
        }
        ChatCarouselScrolledEvent other = (ChatCarouselScrolledEvent) obj;
        // Intrinsics.areEqual is null-safe, so two null fields compare as equal.
        if (!Intrinsics.areEqual(this.flow, other.flow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selection, other.selection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ChatFlow _flow = this.flow;
        int i = 0;
        int hashCode;
        if (_flow == null) {
            hashCode = 0;
        } else {
            hashCode = _flow.hashCode();
        }
        hashCode *= 31;
        Selection _selection = this.selection;
        int hashCode2;
        if (_selection == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = _selection.hashCode();
        }
        // The hash works out to (flow * 31 + selection) * 31 + source, with a null counted as 0
        // and int overflow wrapping. With all fields null the result is 0.
        hashCode2 = (hashCode + hashCode2) * 31;
        EventSource _source = this.source;
        if (_source != null) {
            i = _source.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ChatCarouselScrolled(_flow=");
        stringBuilder.append(this.flow);
        stringBuilder.append(", _selection=");
        stringBuilder.append(this.selection);
        stringBuilder.append(", _source=");
        stringBuilder.append(this.source);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
