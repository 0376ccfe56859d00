/*
 * A timestamped trace event of type 1, created finished and enabled; copies through
 * copyWithFinished keep the timestamp, reuse the time capture and go one nesting level deeper.
 * isActive reads a mutable field that starts false.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebViewPageEvent extends WebViewTraceEvent implements TimestampedEvent {
    private final long timestamp;

    /**
     * Not carried over by the copying constructor, so every copy starts with false.
     */
    private boolean active = false;

    public WebViewPageEvent(long timestamp, @NotNull EventTimeMetricCapture timeCapture, int nestingLevel) {
        super(1, timeCapture, true, true, nestingLevel);
        this.timestamp = timestamp;
    }

    // Default-arguments constructor: bit 4 of defaultsMask resets the nesting level to 0
    public WebViewPageEvent(long timestamp, EventTimeMetricCapture timeCapture, int nestingLevel, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 4 with nestingLevel 2 builds an event at level 0; no bit replaces the time
        // capture.
        this(timestamp, timeCapture, (defaultsMask & 4) != 0 ? 0 : nestingLevel);
    }

    /**
     * The base part keeps from's finished state when finished is null and sets the nesting level
     * to from's level plus one.
     */
    public WebViewPageEvent(@NotNull WebViewPageEvent from, Boolean finished) {
        super(from, finished);
        this.timestamp = from.getTimestamp();
    }

    public WebViewPageEvent copy(Boolean finished) {
        return new WebViewPageEvent(this, finished);
    }

    @Override
    public WebViewTraceEvent copyWithFinished(@Nullable Boolean finished) {
        return copy(finished);
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
