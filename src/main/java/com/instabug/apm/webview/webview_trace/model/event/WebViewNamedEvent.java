/*
 * A labelled, timestamped trace event of type 0 that is enabled and reports itself active; unlike
 * the load, page and navigation events, its finished state is chosen by the caller. Copies from
 * copyWithFinished keep the timestamp and label and move one nesting level deeper.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebViewNamedEvent extends WebViewTraceEvent implements TimestampedEvent {
    private final long timestamp;
    private final String label;

    /**
     * Final and true, so isActive returns true for every instance, copies included.
     */
    private final boolean active = true;

    public WebViewNamedEvent(long timestamp, String label, @NotNull EventTimeMetricCapture timeCapture, boolean finished, int nestingLevel) {
        super(0, timeCapture, finished, true, nestingLevel);
        this.timestamp = timestamp;
        this.label = label;
    }

    // Default-arguments constructor: bit 8 of defaultsMask resets finished to false, bit 0x10 the nesting level to 0
    public WebViewNamedEvent(long timestamp, String label, EventTimeMetricCapture timeCapture, boolean finished, int nestingLevel, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 0x18 gives finished false and nesting level 0, while mask 8 alone keeps
        // the given nesting level.
        this(timestamp, label, timeCapture, (defaultsMask & 8) != 0 ? false : finished, (defaultsMask & 0x10) != 0 ? 0 : nestingLevel);
    }

    /**
     * The copy keeps timestamp and label; with finished null it inherits from's finished state,
     * otherwise it takes the given value.
     */
    public WebViewNamedEvent(@NotNull WebViewNamedEvent from, Boolean finished) {
        super(from, finished);
        this.timestamp = from.getTimestamp();
        this.label = from.label;
    }

    public WebViewNamedEvent copy(Boolean finished) {
        return new WebViewNamedEvent(this, finished);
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

    public final String getLabel() {
        return label;
    }
}
