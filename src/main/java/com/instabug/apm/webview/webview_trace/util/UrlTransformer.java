package com.instabug.apm.webview.webview_trace.util;

/**
 * Turns a WebView's URL into the form a trace records.
 */
public interface UrlTransformer {
    String invoke(String url);
}
