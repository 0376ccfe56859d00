package com.instabug.apm.webview.webview_trace.model;

/**
 * The names of the web vitals that a WebView trace keeps, as WebViewVitalsDispatcher reports them
 * and VitalsJsonMapper writes them: largest contentful paint and first input delay in
 * microseconds, and cumulative layout shift.
 */
public final class WebViewVitalsKeys {
    private static final String[] KEYS = {"lcp_mus", "cls", "fid_mus"};

    private WebViewVitalsKeys() {
    }

    public static String[] getKeys() {
        return KEYS.clone();
    }
}
