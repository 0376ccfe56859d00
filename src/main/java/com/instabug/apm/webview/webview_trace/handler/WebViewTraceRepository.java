package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.webview.webview_trace.model.event.WebViewTraceEvent;

/**
 * The WebView traces of each session, fed with trace events.
 */
public interface WebViewTraceRepository {
    void onEvent(long sessionId, WebViewTraceEvent event);

    boolean isTraceActive(long sessionId);

    void discardSessionTraces(long sessionId);

    boolean isTraceComplete(long sessionId);
}
