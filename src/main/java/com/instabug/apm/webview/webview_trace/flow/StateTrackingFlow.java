/*
 * Reports the flow complete once a type 6 event is followed by a type 7 event with no reset
 * between them. It accepts every event and never produces a result event, so in a composite it can
 * signal completion but never supply the result.
 */
package com.instabug.apm.webview.webview_trace.flow;

import com.instabug.apm.webview.webview_trace.model.event.WebViewTraceEvent;

public final class StateTrackingFlow implements WebViewFlow {
    public static final Companion Companion = new Companion();
    private byte state;

    public static final class Companion {
        private Companion() {
        }
    }

    private final void markStarted() {
        this.state = (byte) 1;
    }

    private final void markActive() {
        // Only states 1 and 2 move to 2. From 0 nothing changes, so a type 7 event without a
        // preceding type 6 leaves the flow incomplete.
        if (this.state != 0) {
            this.state = (byte) 2;
        }
    }

    private final void markReset() {
        this.state = (byte) 0;
    }

    private final void resetIfNotIdle() {
        // Types 4, 5 and unknown types keep state 1 but clear state 2, so completion lasts only
        // until the next such event. Types 0 to 3 always clear the state.
        if (this.state != 1) {
            markReset();
        }
    }

    @Override // com.instabug.apm.webview.webview_trace.flow.WebViewFlow
    public boolean isComplete() {
        return this.state == 2;
    }

    @Override // com.instabug.apm.webview.webview_trace.flow.WebViewFlow
    public boolean accept(WebViewTraceEvent event) {
        switch (event.getEventType()) {
            case 0:
            case 1:
            case 2:
            case 3:
                markReset();
                return true;
            case 4:
            case 5:
            default:
                resetIfNotIdle();
                return true;
            case 6:
                markStarted();
                return true;
            case 7:
                markActive();
                return true;
        }
    }

    @Override // com.instabug.apm.webview.webview_trace.flow.WebViewFlow
    public WebViewTraceEvent getResult() {
        return null;
    }
}
