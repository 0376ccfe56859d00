/*
 * Holds one cached event with an id, name, start time, duration and fragmentId, and serves as the
 * element type of FragmentSpansCacheModel's event list. All five fields take part in equals and
 * hashCode. Two events that differ only in fragmentId therefore stay distinct, and the parent's
 * equality compares these lists element by element.
 */
package com.instabug.apm.cache.model;

import java.util.Objects;

public final class FragmentSpansEventCacheModel {
    private final long id;
    private final String name;
    private final long startTime;
    private final long duration;
    private final long fragmentId;

    /**
     * Performs no checks: duration is stored as given and is not derived from startTime.
     */
    public FragmentSpansEventCacheModel(long id, String name, long startTime, long duration, long fragmentId) {
        this.id = id;
        this.name = name;
        this.startTime = startTime;
        this.duration = duration;
        this.fragmentId = fragmentId;
    }

    public final long getDuration() {
        return duration;
    }

    public final String getName() {
        return name;
    }

    public final long getStartTime() {
        return startTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FragmentSpansEventCacheModel)) {
            return false;
        }
        FragmentSpansEventCacheModel model = (FragmentSpansEventCacheModel) other;
        if (id != model.id) {
            return false;
        }
        if (!Objects.equals(name, model.name)) {
            return false;
        }
        if (startTime != model.startTime) {
            return false;
        }
        if (duration != model.duration) {
            return false;
        }
        return fragmentId == model.fragmentId;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier fold over the fields in equals order; name is dereferenced,
        // so it must be non-null to hash.
        return (((Long.hashCode(id) * 31 + name.hashCode()) * 31 + Long.hashCode(startTime)) * 31
                + Long.hashCode(duration)) * 31 + Long.hashCode(fragmentId);
    }

    @Override
    public String toString() {
        return new StringBuilder("FragmentSpansEventCacheModel(id=").append(id).append(", name=").append(name)
                .append(", startTime=").append(startTime).append(", duration=").append(duration)
                .append(", fragmentId=").append(fragmentId).append(')').toString();
    }
}
