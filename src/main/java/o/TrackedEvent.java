package o;

import java.util.Map;

/**
 * A typed analytics event whose payload is its toMap(), with an "eventName" entry naming the
 * event; the features track it as any other AnalyticsEvent.
 */
public interface TrackedEvent extends app.AnalyticsEvent {
    Map<String, Object> toMap();

    default Map<String, Object> getProperties() {
        return toMap();
    }
}
