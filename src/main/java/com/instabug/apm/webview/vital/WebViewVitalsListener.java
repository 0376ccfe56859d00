package com.instabug.apm.webview.vital;

/**
 * Receives a page's web vitals (layout shift, input delay, largest paint).
 */
public interface WebViewVitalsListener {
    void onCls(double cls);

    void onFid(double fid);

    void onLCP(double lcp);
}
