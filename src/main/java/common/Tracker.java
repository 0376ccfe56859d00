package common;

/**
 * The app's analytics for screens that track by name: errors shown and plain events.
 */
public class Tracker {
    public void trackEvent(String eventName) {
        Analytics.get().track(eventName);
    }

    public void trackError(String message) {
        com.app.dream11.model.NewEvents event = new com.app.dream11.model.NewEvents("ErrorShown")
                .addProperty("message", message == null ? "" : message);
        Analytics.get().trackEvent(event, com.app.dream11.integration.EventTracker.IN_HOUSE);
    }
}
