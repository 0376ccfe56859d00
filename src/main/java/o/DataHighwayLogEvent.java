/*
 * Holds a message and a source, and builds the tracked event's properties from their current
 * values each time they are asked for.
 */
package o;

import java.util.HashMap;
import java.util.Map;

import app.TrackingEvent;

/** A log line sent as a tracked event ("DataHighwayLog", with its message and source). */
public final class DataHighwayLogEvent implements TrackingEvent {
    private final LogMessage message;
    private final LogSource source;

    public DataHighwayLogEvent(LogMessage message, LogSource source) {
        this.message = message;
        this.source = source;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is made on each call, so a caller's change to one map never reaches later
        // calls.
        Map<String, Object> properties = new HashMap<>();
        properties.put("eventName", "DataHighwayLog");
        properties.put("message", message.getValue());
        properties.put("source", source.getValue());
        return properties;
    }
}
