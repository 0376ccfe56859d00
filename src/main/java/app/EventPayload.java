package app;

import java.util.Map;

/**
 * An analytics event whose properties are given as toMap; trackers read them as an AnalyticsEvent's.
 */
public interface EventPayload extends AnalyticsEvent {
    Map<String, Object> toMap();

    @Override
    default Map<String, Object> getProperties() {
        return toMap();
    }
}
