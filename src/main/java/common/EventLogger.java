package common;

import java.util.HashMap;

/**
 * Sends the app's own events (by key, and when a component has loaded) to analytics.
 */
public interface EventLogger {
    void logEvent(String key);

    void onComponentLoaded(String componentLoadName, HashMap<String, Object> properties);
}
