/*
 * Collects an event name and a growing set of named properties in a HashMap, with putProperty and
 * putAllProperties returning the builder for chaining.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public class EventBuilder {
    private String eventName;
    private final Map<String, Object> properties;

    public EventBuilder(String str) {
        Intrinsics.checkNotNullParameter(str, "eventName");
        this.eventName = str;
        this.properties = new HashMap();
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final EventBuilder putProperty(String str, Object obj) {
        Intrinsics.checkNotNullParameter(str, "propName");
        // A repeated name overwrites the earlier value, and a null value is stored as given.
        this.properties.put(str, obj);
        return this;
    }

    public final EventBuilder putAllProperties(Map<String, Object> map) {
        Intrinsics.checkNotNullParameter(map, "properties");
        // Entries from map replace any existing entries with the same name.
        this.properties.putAll(map);
        return this;
    }

    public final Map<String, Object> getProperties() {
        // Returns the live map, so changes the caller makes show up in the builder.
        return this.properties;
    }

    public final Object getProperty(String str) {
        Intrinsics.checkNotNullParameter(str, "propName");
        // Gives null both for a missing name and for a name stored with a null value.
        return this.properties.get(str);
    }
}
