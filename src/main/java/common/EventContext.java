package common;

import java.util.HashMap;
import java.util.Map;

/**
 * The properties every event is sent with: who the user is and which session it belongs to.
 */
public class EventContext {
    private final Map<String, Object> properties;

    public EventContext(Map<String, Object> properties) {
        this.properties = new HashMap<>(properties);
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
