package app;

import java.util.Map;

/**
 * A tracking event: the same thing as an AnalyticsEvent, whose properties some events give as
 * toProperties. Each event writes one of the two; the other reads it.
 */
public interface TrackingEvent extends AnalyticsEvent {
    default Map<String, Object> toProperties() {
        return getProperties();
    }

    @Override
    default Map<String, Object> getProperties() {
        return toProperties();
    }
}
