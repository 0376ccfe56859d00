package com.instabug.apm.webview.webview_trace.model.event;

/**
 * A trace event that carries the time it happened, and whether it is still going on.
 */
public interface TimestampedEvent {
    long getTimestamp();

    boolean isActive();
}
