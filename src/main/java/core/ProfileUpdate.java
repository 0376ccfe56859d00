package core;

import java.util.Map;

/**
 * A change of the user's profile for the trackers: the user's id and the properties that changed.
 */
public class ProfileUpdate {
    private final Long userId;
    private final Map<String, Object> properties;

    public ProfileUpdate(Long userId, Map<String, Object> properties) {
        this.userId = userId;
        this.properties = properties;
    }

    public Long getUserId() {
        return userId;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
