/*
 * Holds one cached span record with an id, a name, the owning session id and a list of event
 * records, and compares and hashes it by all four fields. The event list is kept by reference, not
 * copied. Changes made through getEvents, or by whoever passed the list in, therefore show up in
 * equality, hashing and toString.
 */
package com.instabug.apm.cache.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FragmentSpansCacheModel {
    private final long id;
    private final String name;
    private final long sessionId;
    /**
     * Compared with List.equals, so two models holding the same events in a different order are
     * not equal.
     */
    private final List<FragmentSpansEventCacheModel> events;

    public FragmentSpansCacheModel(long id, String name, long sessionId, List<FragmentSpansEventCacheModel> events) {
        this.id = id;
        this.name = name;
        this.sessionId = sessionId;
        this.events = events;
    }

    // Starts with an empty, mutable event list.
    public FragmentSpansCacheModel(long id, String name, long sessionId) {
        this(id, name, sessionId, new ArrayList<>());
    }

    public final List<FragmentSpansEventCacheModel> getEvents() {
        return events;
    }

    public final long getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FragmentSpansCacheModel)) {
            return false;
        }
        FragmentSpansCacheModel model = (FragmentSpansCacheModel) other;
        if (id != model.id) {
            return false;
        }
        if (!Objects.equals(name, model.name)) {
            return false;
        }
        if (sessionId != model.sessionId) {
            return false;
        }
        return Objects.equals(events, model.events);
    }

    @Override
    public int hashCode() {
        // Folds the four fields with the multiplier 31, in the same order equals checks them; name
        // and events are dereferenced directly, so both must be non-null before hashing.
        return ((Long.hashCode(id) * 31 + name.hashCode()) * 31 + Long.hashCode(sessionId)) * 31 + events.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("FragmentSpansCacheModel(id=").append(id).append(", name=").append(name)
                .append(", sessionId=").append(sessionId).append(", events=").append(events).append(')').toString();
    }
}
