/*
 * Splits a stream of WebView trace events when the time between two consecutive enabled events
 * exceeds the configured callback threshold. Disabled events are ignored and accepted, and the
 * first enabled event becomes the reference. Each later event measures its gap from the previous
 * one and becomes the new reference. It is rejected when the gap is too large, which also marks
 * the flow complete.
 */
package com.instabug.apm.webview.webview_trace.flow;

import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;
import com.instabug.apm.webview.webview_trace.model.event.WebViewTraceEvent;

public final class GapSplitFlow implements WebViewFlow {
    private final WebViewTraceConfigurations configurations;
    private boolean gapExceeded;
    private WebViewTraceEvent previousEvent;

    public GapSplitFlow(WebViewTraceConfigurations configurations) {
        this.configurations = configurations;
    }

    @Override // com.instabug.apm.webview.webview_trace.flow.WebViewFlow
    public boolean isComplete() {
        return this.gapExceeded;
    }

    @Override // com.instabug.apm.webview.webview_trace.flow.WebViewFlow
    public boolean accept(WebViewTraceEvent event) {
        if (!event.isEnabled()) {
            event = null;
        }
        if (event == null) {
            return true;
        }
        if (this.previousEvent == null) {
            this.previousEvent = event;
            return true;
        }
        // Example: with a 2000 ms threshold, a 2500 ms gap sets gapExceeded and returns false,
        // while exactly 2000 ms is accepted because the test is strictly greater.
        long durationMillisStartingFrom = event.getTimeCapture().getDurationMillisStartingFrom(this.previousEvent.getTimeCapture());
        this.previousEvent = event;
        boolean exceeded = durationMillisStartingFrom > this.configurations.getMaxCallbackThresholdMs();
        // gapExceeded is overwritten on every measured event, so a later short gap clears
        // completion again.
        this.gapExceeded = exceeded;
        return !exceeded;
    }

    @Override // com.instabug.apm.webview.webview_trace.flow.WebViewFlow
    public WebViewTraceEvent getResult() {
        WebViewTraceEvent event = this.previousEvent;
        WebViewTraceEvent result = event != null && isComplete() ? event : null;
        // The result is the event that exceeded the gap, returned as a finished copy.
        return result != null ? result.copyWithFinished(Boolean.TRUE) : null;
    }
}
