package common;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Sends events, with their context, to the trackers asked for. Only the in-house event service is
 * a tracker of this build; events for the outside trackers are dropped.
 */
public class AnalyticsTracker {
    private final EventService eventService;
    private volatile String currentScreen = "";

    public AnalyticsTracker(EventService eventService) {
        this.eventService = eventService;
    }

    public void track(NewEvents event, EventContext context, List<EventTracker> trackers) {
        if (!trackers.contains(EventTracker.IN_HOUSE)) {
            return;
        }
        for (Map.Entry<String, Object> entry : context.getProperties().entrySet()) {
            if (!event.containsKey(entry.getKey())) {
                event.addProperty(entry.getKey(), entry.getValue());
            }
        }
        eventService.track(event);
    }

    public void trackEvent(NewEvents event, EventContext context, EventTracker... trackers) {
        track(event, context, Arrays.asList(trackers));
    }

    /** An event for the in-house service as it is, with no context added (the screens' own events). */
    public void trackEvent(NewEvents event) {
        eventService.track(event);
    }

    public String getCurrentScreen() {
        return currentScreen;
    }

    public void setCurrentScreen(String screenName) {
        currentScreen = screenName == null ? "" : screenName;
    }
}
