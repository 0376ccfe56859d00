package app;

import java.util.Map;

/** An analytics event: the properties that a tracker sends under the event's name. */
public interface AnalyticsEvent {
    Map<String, Object> getProperties();
}
