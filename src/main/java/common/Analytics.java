package common;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;

/**
 * The app's analytics: its tracker, the context of its events and its configuration.
 */
public class Analytics {
    private final AnalyticsConfig config;
    private final AnalyticsTracker tracker;
    private final EventContextProvider eventContextProvider;

    public Analytics(AnalyticsConfig config, AnalyticsTracker tracker, EventContextProvider eventContextProvider) {
        this.config = config;
        this.tracker = tracker;
        this.eventContextProvider = eventContextProvider;
    }

    public static Analytics get() {
        return ServiceFactory.getInstance().getAnalytics();
    }

    /** The pager animation's name for get(). */
    public static Analytics getInstance() {
        return get();
    }

    public AnalyticsConfig getConfig() {
        return config;
    }

    public AnalyticsTracker getTracker() {
        return tracker;
    }

    public EventContextProvider getEventContextProvider() {
        return eventContextProvider;
    }

    public void trackEvent(NewEvents event, EventTracker... trackers) {
        tracker.trackEvent(event, eventContextProvider.getEventContext(), trackers);
    }

    public void track(String eventName) {
        tracker.trackEvent(new NewEvents(eventName), eventContextProvider.getEventContext(), EventTracker.IN_HOUSE);
    }
}
