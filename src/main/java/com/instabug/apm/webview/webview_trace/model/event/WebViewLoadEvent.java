/*
 * A timestamped trace event of type 2 that starts finished and enabled; copies made through
 * copyWithFinished keep the timestamp and sit one nesting level deeper than their source.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebViewLoadEvent extends WebViewTraceEvent implements TimestampedEvent {
    private final long timestamp;

    /**
     * Initialised to false and returned by isActive; the copying constructor does not carry it
     * over, so each copy starts at false.
     */
    private boolean active = false;

    public WebViewLoadEvent(long timestamp, @NotNull EventTimeMetricCapture timeCapture, int nestingLevel) {
        super(2, timeCapture, true, true, nestingLevel);
        this.timestamp = timestamp;
    }

    // Default-arguments constructor: bit 4 of defaultsMask resets the nesting level to 0
    public WebViewLoadEvent(long timestamp, EventTimeMetricCapture timeCapture, int nestingLevel, int defaultsMask, DefaultConstructorMarker marker) {
        // No mask bit replaces the time capture here, so the caller's timeCapture is used as
        // given.
        this(timestamp, timeCapture, (defaultsMask & 4) != 0 ? 0 : nestingLevel);
    }

    /**
     * The base constructor takes type, time capture and enabled from from, raises the nesting
     * level by one and keeps from's finished state when finished is null.
     */
    public WebViewLoadEvent(@NotNull WebViewLoadEvent from, Boolean finished) {
        super(from, finished);
        this.timestamp = from.getTimestamp();
    }

    public WebViewLoadEvent copy(Boolean finished) {
        return new WebViewLoadEvent(this, finished);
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
