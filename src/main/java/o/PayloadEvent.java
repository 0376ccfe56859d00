package o;

import java.util.Map;

/**
 * Common shape of analytics events. Each implementation returns its payload map with an
 * "eventName" entry naming the event; the features track it as any other AnalyticsEvent.
 */
public interface PayloadEvent extends app.AnalyticsEvent {
    /** Some events name the payload getProperties: each event gives one of the two. */
    default Map<String, Object> valueOf() { return getProperties(); }

    default Map<String, Object> getProperties() {
        return valueOf();
    }
}
