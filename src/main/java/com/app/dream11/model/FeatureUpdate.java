package com.app.dream11.model;

import com.app.dream11.core.event.EventType;

/**
 * Something that changed in a feature, which the screens that show it hear of.
 */
public class FeatureUpdate {
    private final EventType eventType;

    public FeatureUpdate(EventType eventType) {
        this.eventType = eventType;
    }

    public EventType getEventType() {
        return eventType;
    }
}
