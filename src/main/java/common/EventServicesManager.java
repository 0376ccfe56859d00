package common;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;

/**
 * Owns the event services of the process: the in-house event service and the tracker of each
 * outside destination.
 */
public interface EventServicesManager {
    EventService getEventService();

    /** Sends the event to the destination's tracker. */
    void track(EventTracker tracker, NewEvents event);
}
