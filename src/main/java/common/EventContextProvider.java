package common;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the context of an event from what the device keeps about the user.
 */
public class EventContextProvider {
    private final UserPreferences preferences;

    public EventContextProvider(UserPreferences preferences) {
        this.preferences = preferences;
    }

    public EventContext getEventContext() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("userId", preferences.getInt("user_id", -1));
        properties.put("impressionSession", preferences.getString("impression_session", ""));
        return new EventContext(properties);
    }
}
