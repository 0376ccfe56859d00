package common;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Sends events, with their context, to the trackers asked for, through the event services (the
 * in-house event service and the outside destinations' trackers).
 */
public class AnalyticsTracker {
    /** When each marked user action happened (ms), by the action's name, for the screen load that follows it. */
    private static final Map<String, Long> MARKED_EVENT_TIMES = new java.util.concurrent.ConcurrentHashMap<>();

    private final EventServicesManager eventServices;
    private volatile String currentScreen = "";

    public AnalyticsTracker(EventServicesManager eventServices) {
        this.eventServices = eventServices;
    }

    /** On the app's event services. */
    public AnalyticsTracker() {
        this(com.app.dream11.core.factory.ServiceFactory.getInstance().getServiceComponent().getEventServicesManager());
    }

    /** A typed event, tracked as the NewEvents that its properties make ("eventName" names it). */
    public void track(app.AnalyticsEvent event) {
        Map<String, Object> properties = event.getProperties();
        Object name = properties.get("eventName");
        NewEvents newEvents = new NewEvents(name != null ? name.toString() : event.getClass().getSimpleName());
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            if (!"eventName".equals(entry.getKey())) {
                newEvents.addProperty(entry.getKey(), entry.getValue());
            }
        }
        trackEvent(newEvents);
    }

    public void track(NewEvents event, EventContext context, List<EventTracker> trackers) {
        for (Map.Entry<String, Object> entry : context.getProperties().entrySet()) {
            if (!event.containsKey(entry.getKey())) {
                event.addProperty(entry.getKey(), entry.getValue());
            }
        }
        // With no destination named, the event goes to every one (as the event publisher sends it).
        for (EventTracker tracker : trackers.isEmpty() ? Arrays.asList(EventTracker.values()) : trackers) {
            eventServices.track(tracker, event);
        }
    }

    public void trackEvent(NewEvents event, EventContext context, EventTracker... trackers) {
        track(event, context, Arrays.asList(trackers));
    }

    /** An event for the in-house destination as it is, with no context added (the screens' own events). */
    public void trackEvent(NewEvents event) {
        eventServices.track(EventTracker.IN_HOUSE, event);
    }

    public String getCurrentScreen() {
        return currentScreen;
    }

    public void setCurrentScreen(String screenName) {
        currentScreen = screenName == null ? "" : screenName;
    }

    /** Remembers when a user action (a card or join tap) happened. */
    public static void markEventTime(String eventName, long timeMillis) {
        MARKED_EVENT_TIMES.put(eventName, timeMillis);
    }
}
