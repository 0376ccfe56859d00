package com.instabug.apm.webview.webview_trace.model.event;

/**
 * A trace event that carries the time it happened.
 */
public interface TimestampedEvent {
    long getTimestamp();
}
