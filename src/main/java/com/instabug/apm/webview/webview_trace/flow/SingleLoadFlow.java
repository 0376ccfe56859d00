/*
 * Tracks a single WebView load with a small state machine held in a byte. A type 4 event moves to
 * state 2. A type 0 event then stores a finished copy and moves to 3, or straight to 4 from states
 * other than 0 and 2. A type 5 event that reports a hidden visibility change moves state 3 to 4.
 * The flow is complete in state 4, and the stored finished copy is then its result.
 */
package com.instabug.apm.webview.webview_trace.flow;

import com.instabug.apm.webview.webview_trace.model.event.WebViewTraceEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewVisibilityEvent;

public final class SingleLoadFlow implements WebViewFlow {
    public static final Companion Companion = new Companion();
    private WebViewTraceEvent lastEvent;
    /**
     * Starts at 0, the only state in which a type 0 event is accepted without being stored; that
     * case moves the flow to state 1.
     */
    private byte state;

    public static final class Companion {
        private Companion() {
        }
    }

    private final void reset() {
        this.state = (byte) 1;
        this.lastEvent = null;
    }

    private final boolean startTracking() {
        this.state = (byte) 2;
        this.lastEvent = null;
        return true;
    }

    /**
     * From state 2 the flow moves to 3; from 1, 3 or 4 it jumps straight to 4, which completes it.
     * In both cases the event is stored as a finished copy and rejected by returning false.
     */
    private final boolean handleInitial(WebViewTraceEvent event) {
        byte next;
        byte current = this.state;
        if (current != 2) {
            if (current == 0) {
                reset();
                return true;
            }
            next = (byte) 4;
        } else {
            next = (byte) 3;
        }
        this.state = next;
        this.lastEvent = event.copyWithFinished(Boolean.TRUE);
        return false;
    }

    private final boolean advanceOnEvent(WebViewTraceEvent event) {
        boolean next;
        // Only a type 5 event that is a WebViewVisibilityEvent reporting not visible, arriving in
        // state 3, completes the flow. Any other type 5 event resets to state 1 and is accepted.
        next = this.state == 3 && isUnfinishedLoad(event);
        if (next) {
            this.state = (byte) 4;
            next = false;
        } else {
            reset();
            next = true;
        }
        return next;
    }

    private final boolean resetIfNotActive() {
        boolean active;
        // Event types 1 to 3, 6, 7 and unknown types leave states 2 and 3 intact and reset every
        // other state, including a completed 4. They are always accepted.
        active = this.state == 2 || this.state == 3;
        if (!active) {
            reset();
        }
        return true;
    }

    private final boolean isUnfinishedLoad(WebViewTraceEvent event) {
        if (event instanceof WebViewVisibilityEvent) {
            return ((WebViewVisibilityEvent) event).isVisible() ^ true;
        }
        return false;
    }

    @Override // com.instabug.apm.webview.webview_trace.flow.WebViewFlow
    public boolean isComplete() {
        return this.state == 4;
    }

    @Override // com.instabug.apm.webview.webview_trace.flow.WebViewFlow
    public boolean accept(WebViewTraceEvent event) {
        switch (event.getEventType()) {
            case 0:
                return handleInitial(event);
            case 1:
            case 2:
            case 3:
                return resetIfNotActive();
            case 4:
                // Type 4 enters state 2 from any state and discards any stored event.
                return startTracking();
            case 5:
                return advanceOnEvent(event);
            case 6:
            case 7:
                return resetIfNotActive();
            default:
                return resetIfNotActive();
        }
    }

    @Override // com.instabug.apm.webview.webview_trace.flow.WebViewFlow
    public WebViewTraceEvent getResult() {
        if (this.lastEvent == null || !isComplete()) {
            return null;
        }
        return this.lastEvent;
    }
}
