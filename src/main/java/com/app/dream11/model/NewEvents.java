/*
 * Builds an event by chaining addProperty calls onto a fixed name and category; the properties
 * collect in one map that getPropertiesMap hands out directly.
 */
package com.app.dream11.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * An analytics event: its name, its category and the properties sent with it.
 */
public class NewEvents implements Serializable {
    private final String eventName;
    private final EventCategory category;
    private final HashMap<String, Object> propertiesMap = new HashMap<>();

    public NewEvents(String eventName) {
        // Events built without a category fall under EventCategory.UNKNOWN.
        this(eventName, EventCategory.UNKNOWN);
    }

    public NewEvents(String eventName, EventCategory category) {
        this.eventName = eventName;
        this.category = category;
    }

    public NewEvents addProperty(String key, Object value) {
        // A repeated key replaces the earlier value; returning this lets calls chain, e.g. new
        // NewEvents("x").addProperty("a", 1).addProperty("a", 2) keeps a = 2.
        propertiesMap.put(key, value);
        return this;
    }

    public NewEvents addProperty(com.app.dream11.utils.NameValuePair pair) {
        return addProperty(pair.getName(), pair.getValue());
    }

    public boolean containsKey(String key) {
        return propertiesMap.containsKey(key);
    }

    public String getEventName() {
        return eventName;
    }

    public EventCategory getCategory() {
        return category;
    }

    public HashMap<String, Object> getPropertiesMap() {
        return propertiesMap;
    }
}
