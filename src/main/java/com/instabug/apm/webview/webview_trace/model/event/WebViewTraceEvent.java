package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base class for web view trace events.
 */
public class WebViewTraceEvent {

    /**
     * Events are immutable: every field is final, and a change to the finished state is made by
     * copying.
     */
    private final int eventType;
    private final EventTimeMetricCapture timeCapture;
    private final boolean enabled;

    private final boolean finished;
    private final int nestingLevel;

    public WebViewTraceEvent(int eventType, @NotNull EventTimeMetricCapture timeCapture, boolean finished, boolean enabled, int nestingLevel) {
        this.eventType = eventType;
        this.timeCapture = timeCapture;
        this.finished = finished;
        this.enabled = enabled;
        this.nestingLevel = nestingLevel;
    }

    // Default-arguments constructor: each bit set in defaultsMask replaces the matching parameter with its default
    public WebViewTraceEvent(int eventType, EventTimeMetricCapture timeCapture, boolean finished, boolean enabled, int nestingLevel, int defaultsMask, DefaultConstructorMarker marker) {
        // Unset arguments default to finished false, enabled true and nesting level 0. The event
        // type and time capture are always taken as passed.
        this(eventType, timeCapture, (defaultsMask & 4) != 0 ? false : finished, (defaultsMask & 8) != 0 ? true : enabled, (defaultsMask & 0x10) != 0 ? 0 : nestingLevel);
    }

    public WebViewTraceEvent(@NotNull WebViewTraceEvent from, Boolean finished) {
        // A null finished keeps the source's value. Each copy sits one level deeper, so copying a
        // level-0 event twice gives level 2. The copy shares the source's time capture object.
        this(from.getEventType(), from.getTimeCapture(), finished != null ? finished : from.finished, from.enabled, from.getNestingLevel() + 1);
    }

    /**
     * Creates a copy of this event with updated finished state
     * @param finished Whether the event should be marked as finished
     * @return A new instance of the same type with updated finished state
     */
    public WebViewTraceEvent copyWithFinished(@Nullable Boolean finished) {
        // The base copy yields a plain WebViewTraceEvent, so subclasses override this to keep
        // their own type and fields.
        return new WebViewTraceEvent(this, finished);
    }

    public final int getNestingLevel() {
        return nestingLevel;
    }

    public final int getEventType() {
        return eventType;
    }

    public boolean isFinished() {
        return finished;

    }

    public final @NotNull EventTimeMetricCapture getTimeCapture() {
        return timeCapture;
    }

    public final boolean isEnabled() {return enabled;}
}
