package com.app.dream11.model;

/**
 * The category an analytics event is filed under; UNKNOWN events carry no "category" property.
 */
public enum EventCategory {
    UNKNOWN("unknown"),
    LOGIN("login");

    private final String name;

    EventCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
