package com.instabug.apm.webview.webview_trace.flow;

import com.instabug.apm.webview.webview_trace.model.event.WebViewTraceEvent;

/**
 * A flow that takes a WebView's trace events until it completes and gives its result.
 */
public interface WebViewFlow {
    boolean isComplete();

    boolean accept(WebViewTraceEvent event);

    WebViewTraceEvent getResult();
}
