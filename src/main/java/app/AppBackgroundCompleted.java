/*
 * Analytics event for the app finishing a move to the background, carrying three optional values:
 * screen info, an app event and an event source. getProperties turns them into a key-value map,
 * while equals, hashCode and toString give the event value semantics over the same three fields,
 * any of which may be null.
 */
package app;

import o.ScreenInfo;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class AppBackgroundCompleted implements AnalyticsEvent {
    @Override
    public final Map<String, Object> getProperties() {
    // A fresh map is built on each call. eventName is the only key always present, and a null
    // field is left out rather than stored as null, so the no-argument instance yields a single
    // entry.
    Map<String, Object> properties = new HashMap<String, Object>();
    properties.put("eventName", "AppBackgroundCompleted");
    
    ScreenInfo screenInfo = this.screenInfo;
    if (screenInfo != null) {
        properties.put("ScreenName", screenInfo.getValue());
    }
    
    AppEvent event = this.event;
    if (event != null) {
        properties.put("event", event.value());
    }
    
    EventSource source = this.source;
    if (source != null) {
        properties.put("source", source.value());
    }
    
    return properties;
    }

    private final ScreenInfo screenInfo;
    private final AppEvent event;
    private final EventSource source;

    public AppBackgroundCompleted(ScreenInfo _screenName, AppEvent _event, EventSource _source) {
        this.screenInfo = _screenName;
        this.event = _event;
        this.source = _source;
    }

    // bits of defaultMask mark the arguments that fall back to null
    public AppBackgroundCompleted(ScreenInfo _screenName, AppEvent _event, EventSource _source, int defaultMask) {
        // For example, mask 5 sets bits 1 and 4, so screen info and source become null and only
        // the event is kept.
        this((defaultMask & 1) != 0 ? null : _screenName,
                (defaultMask & 2) != 0 ? null : _event,
                (defaultMask & 4) != 0 ? null : _source);
    }

    public AppBackgroundCompleted() {
        // Mask 7 sets all three bits, so every field is null.
        this(null, null, null, 7);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if(!(obj instanceof AppBackgroundCompleted)) {
            return false;
        }
        AppBackgroundCompleted other = (AppBackgroundCompleted)obj;
        return Intrinsics.areEqual(this.screenInfo, other.screenInfo) &&
               Intrinsics.areEqual(this.event, other.event) &&
               Intrinsics.areEqual(this.source, other.source);
    }

    @Override
    public final int hashCode() {
        // Null fields hash as 0. With field hashes 1, 2 and 3 the result is ((1*31)+2)*31+3 =
        // 1026.
        int result = this.screenInfo == null ? 0 : this.screenInfo.hashCode();
        int temp_result = this.event == null ? 0 : this.event.hashCode();
        result = ((result * 0x1F) + temp_result) * 0x1F;
        temp_result = this.source == null ? 0 : this.source.hashCode();
        return result + temp_result;
    }

    @Override
    public final String toString() {
        return "AppBackgroundCompleted(_screenName=" + this.screenInfo + ", _event=" + this.event + ", _source=" + this.source + ')';
    }

}
