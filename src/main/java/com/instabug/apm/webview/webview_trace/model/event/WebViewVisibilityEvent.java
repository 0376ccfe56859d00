/*
 * A trace event of type 5 that records whether the web view is visible, plus a flag; it is created
 * unfinished and enabled. isFinished treats a flagged event as finished even when the stored
 * finished state is false, so passing false to copyWithFinished does not make a flagged event
 * unfinished.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebViewVisibilityEvent extends WebViewTraceEvent {
    /**
     * When true, forces isFinished to return true.
     */
    private final boolean flagged;

    private final boolean visible;

    public WebViewVisibilityEvent(boolean flagged, boolean visible, @NotNull EventTimeMetricCapture timeCapture, int nestingLevel) {
        super(5, timeCapture, false, true, nestingLevel);
        this.flagged = flagged;
        this.visible = visible;
    }

    // Default-arguments constructor: bit 8 of defaultsMask resets the nesting level to 0
    public WebViewVisibilityEvent(boolean flagged, boolean visible, EventTimeMetricCapture timeCapture, int nestingLevel, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 8 with nestingLevel 2 gives level 0; no bit defaults the time capture.
        this(flagged, visible, timeCapture, (defaultsMask & 8) != 0 ? 0 : nestingLevel);
    }

    /**
     * Both booleans are copied, so a flagged source stays finished in every copy whatever finished
     * is passed.
     */
    public WebViewVisibilityEvent(@NotNull WebViewVisibilityEvent from, Boolean finished) {
        super(from, finished);
        this.flagged = from.flagged;
        this.visible = from.visible;
    }

    public WebViewVisibilityEvent copy(Boolean finished) {
        return new WebViewVisibilityEvent(this, finished);
    }

    @Override
    public WebViewTraceEvent copyWithFinished(@Nullable Boolean finished) {
        return copy(finished);
    }

    @Override
    public boolean isFinished() {
        // Example: stored finished false with flagged true gives true; both false gives false.
        return super.isFinished() || this.flagged;
    }

    public final boolean isVisible() {return visible;}
}
