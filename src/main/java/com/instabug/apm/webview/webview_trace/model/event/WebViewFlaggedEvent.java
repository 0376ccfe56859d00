/*
 * A trace event of type 11 that carries one boolean flag and is created unfinished and disabled;
 * copyWithFinished rebuilds it through the copying constructor, so the flag survives while the
 * finished state may change.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebViewFlaggedEvent extends WebViewTraceEvent {
    /**
     * Set once at construction and carried unchanged into every copy.
     */
    private final boolean flagged;

    public WebViewFlaggedEvent(boolean flagged, @NotNull EventTimeMetricCapture timeCapture, int nestingLevel) {
        super(11, timeCapture, false, false, nestingLevel);
        this.flagged = flagged;
    }

    // Default-arguments constructor: bit 2 of defaultsMask uses a fresh time capture, bit 4 resets the nesting level to 0
    public WebViewFlaggedEvent(boolean flagged, EventTimeMetricCapture timeCapture, int nestingLevel, int defaultsMask, DefaultConstructorMarker marker) {
        this(flagged, (defaultsMask & 2) != 0 ? new EventTimeMetricCapture() : timeCapture, (defaultsMask & 4) != 0 ? 0 : nestingLevel);
    }

    /**
     * Copying constructor: the base part takes the nesting level of from plus one and, when
     * finished is null, keeps from's finished value.
     */
    public WebViewFlaggedEvent(@NotNull WebViewFlaggedEvent from, Boolean finished) {
        super(from, finished);
        this.flagged = from.flagged;
    }

    public WebViewFlaggedEvent copy(Boolean finished) {
        return new WebViewFlaggedEvent(this, finished);
    }

    @Override
    public WebViewTraceEvent copyWithFinished(@Nullable Boolean finished) {
        // Overriding here makes copies keep the subclass type and its flag instead of becoming a
        // plain WebViewTraceEvent.
        return copy(finished);
    }

    public final boolean isFlagged() {return flagged;}
}
