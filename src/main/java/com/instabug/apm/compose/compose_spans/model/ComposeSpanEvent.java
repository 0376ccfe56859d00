/*
 * Immutable value holding one timing event for a named composable: an id, the composable name, an
 * event id and an EventTimeMetricCapture. equals compares all four fields, and hashCode combines
 * the same four. toString prints them in declaration order.
 */
package com.instabug.apm.compose.compose_spans.model;

import com.instabug.apm.model.EventTimeMetricCapture;

import java.util.Objects;

public final class ComposeSpanEvent {
    private final int id;
    private final String composableName;
    private final int eventId;
    private final EventTimeMetricCapture timeCapture;

    public ComposeSpanEvent(int id, String composableName, int eventId, EventTimeMetricCapture timeCapture) {
        this.id = id;
        this.composableName = composableName;
        this.eventId = eventId;
        this.timeCapture = timeCapture;
    }

    public final int getId() {
        return this.id;
    }

    public final String getComposableName() {
        return this.composableName;
    }

    public final int getEventId() {
        return this.eventId;
    }

    public final EventTimeMetricCapture getTimeCapture() {
        return this.timeCapture;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeSpanEvent)) {
            return false;
        }
        ComposeSpanEvent composeSpanEvent = (ComposeSpanEvent) obj;
        if (this.id != composeSpanEvent.id) {
            return false;
        }
        if (!Objects.equals(this.composableName, composeSpanEvent.composableName)) {
            return false;
        }
        if (this.eventId != composeSpanEvent.eventId) {
            return false;
        }
        return Objects.equals(this.timeCapture, composeSpanEvent.timeCapture);
    }

    @Override
    public int hashCode() {
        // Computes ((id*31 + nameHash)*31 + eventId)*31 + captureHash with wrapping int
        // arithmetic. equals accepts null fields through Objects.equals, but this method calls
        // hashCode directly, so a null composableName or timeCapture throws NullPointerException
        // here.
        return (((((this.id * 31) + this.composableName.hashCode()) * 31) + this.eventId) * 31) + this.timeCapture.hashCode();
    }

    @Override
    public String toString() {
        return "ComposeSpanEvent(id=" + this.id + ", composableName=" + this.composableName + ", eventId=" + this.eventId + ", timeCapture=" + this.timeCapture + ')';
    }
}
