package com.instabug.apm.webview.webview_trace.handler;

import androidx.annotation.Nullable;
import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;
import java.util.List;

/**
 * The stored WebView traces of APM's UI traces.
 */
public interface WebViewCacheHandler {
    /** Keeps the newest [limit] traces; returns how many were deleted. */
    int deleteExceeding(int limit);

    /** Keeps the newest [limit] traces of the session; returns how many were deleted. */
    int deleteSessionExceeding(String sessionId, int limit);

    /** Stores a trace of the UI trace; returns its row id, -1 when it failed. */
    long insert(WebViewCacheModel webViewModel, long uiTraceId);

    @Nullable
    List<WebViewCacheModel> getByUiTraceId(long uiTraceId);

    void deleteAll();

    @Nullable
    String getSessionIdByUiTraceId(long uiTraceId);
}
