/*
 * A named numeric measurement recorded as a trace event of type 10, created unfinished and
 * disabled. Copies made through copyWithFinished keep the name and value, share the same time
 * capture object and sit one nesting level deeper than the source.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebViewMetricEvent extends WebViewTraceEvent {
    private final String name;
    private final double value;

    public WebViewMetricEvent(String name, double value, @NotNull EventTimeMetricCapture timeCapture, int nestingLevel) {
        super(10, timeCapture, false, false, nestingLevel);
        this.name = name;
        this.value = value;
    }

    // Default-arguments constructor: bit 4 of defaultsMask uses a fresh time capture, bit 8 resets the nesting level to 0
    public WebViewMetricEvent(String name, double value, EventTimeMetricCapture timeCapture, int nestingLevel, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: a mask of 12 sets both bits, giving a new EventTimeMetricCapture and nesting
        // level 0 whatever was passed in.
        this(name, value, (defaultsMask & 4) != 0 ? new EventTimeMetricCapture() : timeCapture, (defaultsMask & 8) != 0 ? 0 : nestingLevel);
    }

    /**
     * Name and value are copied field by field; the base part supplies the deeper nesting level
     * and the finished choice.
     */
    public WebViewMetricEvent(@NotNull WebViewMetricEvent from, Boolean finished) {
        super(from, finished);
        this.name = from.name;
        this.value = from.value;
    }

    public WebViewMetricEvent copy(Boolean finished) {
        return new WebViewMetricEvent(this, finished);
    }

    @Override
    public WebViewTraceEvent copyWithFinished(@Nullable Boolean finished) {
        return copy(finished);
    }

    public final String getName() {
        return name;
    }

    public final double getValue() {
        return value;
    }
}
