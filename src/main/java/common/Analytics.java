/*
 * Holds the analytics config, tracker and event context provider that its constructor is given,
 * and routes events to the tracker with the context the provider gives at the time of each call.
 * The shared instance comes from ServiceFactory rather than being built here.
 */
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

    /** A typed event, tracked as the NewEvents that its properties make ("eventName" names it). */
    public void trackEvent(app.AnalyticsEvent event, EventTracker... trackers) {
        java.util.Map<String, Object> properties = event.getProperties();
        // For properties {eventName: "joinTap", matchId: 5}, the event is named joinTap and
        // carries only matchId; with no eventName key, the class's simple name is used.
        Object name = properties.get("eventName");
        NewEvents newEvents = new NewEvents(name == null ? event.getClass().getSimpleName() : name.toString());
        for (java.util.Map.Entry<String, Object> entry : properties.entrySet()) {
            if (!"eventName".equals(entry.getKey())) {
                newEvents.addProperty(entry.getKey(), entry.getValue());
            }
        }
        // An empty trackers array reaches AnalyticsTracker.track as an empty list, which sends the
        // event to every EventTracker destination.
        trackEvent(newEvents, trackers);
    }

    public void track(String eventName) {
        // This goes to the in-house destination only, still with the context added.
        tracker.trackEvent(new NewEvents(eventName), eventContextProvider.getEventContext(), EventTracker.IN_HOUSE);
    }
}
