/*
 * Declares the callbacks through which a traced WebView's client events are forwarded. Each takes
 * the session id first and a non-null time capture last. The WebView, request and payload
 * arguments are often nullable, so an implementation must accept nulls.
 */
package com.instabug.apm.webview.webview_trace.handler;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instabug.apm.model.EventTimeMetricCapture;

/**
 * Told of what a traced WebView does (navigation, page load, errors, resources, data, URL
 * changes), each with the APM session's id and the time it was seen.
 * WebViewTraceManagerImpl keeps the listeners.
 */
public interface WebViewTraceListener {
    /**
     * Both the view and the request may be null; isExternal arrives as the caller determined it.
     */
    void onNavigationRequest(long sessionId, @Nullable WebView view, @Nullable WebResourceRequest request, boolean isExternal, @NonNull EventTimeMetricCapture timeCapture);

    void onPageStarted(long sessionId, @Nullable WebView webView, @Nullable String url, @NonNull EventTimeMetricCapture timeCapture);

    /**
     * Only this, onDataReceived and onUrlChanged are given a non-null WebView.
     */
    void onPageFinished(long sessionId, @NonNull WebView webView, @NonNull EventTimeMetricCapture timeCapture);

    /**
     * Request and error may both be null, so neither the failing URL nor the error may be known.
     */
    void onReceivedError(long sessionId, @Nullable WebView webView, @Nullable WebResourceRequest request, @Nullable WebResourceError errorType, @NonNull EventTimeMetricCapture timeCapture);

    /**
     * The error response may be null, as may the request it answers.
     */
    void onReceivedHttpError(long sessionId, @Nullable WebView webView, @Nullable WebResourceRequest request, @Nullable WebResourceResponse errorResponse, @NonNull EventTimeMetricCapture timeCapture);

    /**
     * Both the url and the favicon bitmap may be null.
     */
    void onFaviconReceived(long sessionId, @Nullable WebView webView, @Nullable String url, @Nullable Bitmap favicon, @NonNull EventTimeMetricCapture timeCapture);

    void onResourceRequest(long sessionId, @Nullable WebView webView, @Nullable WebResourceRequest request, @NonNull EventTimeMetricCapture timeCapture);

    /**
     * The type and the raw bytes may each be null.
     */
    void onDataReceived(long sessionId, @NonNull WebView webView, @Nullable String type, @Nullable byte[] data, @NonNull EventTimeMetricCapture timeCapture);

    /**
     * The new url may be null.
     */
    void onUrlChanged(long sessionId, @NonNull WebView webView, @Nullable String url, @NonNull EventTimeMetricCapture timeCapture);
}
