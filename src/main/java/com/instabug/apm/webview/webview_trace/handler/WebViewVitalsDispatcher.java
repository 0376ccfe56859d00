package com.instabug.apm.webview.webview_trace.handler;

import androidx.annotation.NonNull;

import com.instabug.apm.webview.vital.WebViewVitalsListener;
import com.instabug.apm.webview.webview_trace.model.event.WebViewMetricEvent;

import java.util.concurrent.Executor;

/**
 * Listens to Webview Vitals events and when received,
 * pushes them together with the sessionId to the {@link WebViewTraceRepository} for processing.
 */
public final class WebViewVitalsDispatcher implements WebViewVitalsListener {
    private final long sessionId;
    private final WebViewTraceRepository repository;
    private final Executor executor;

    /**
     * Creates a new instance of {@link WebViewVitalsDispatcher}.
     *
     * @param sessionId   Target session's id.
     * @param repository  gateway for reporting events to in-progress WebViewTraces
     * @param executor    Executor for processing events coming from different threads
     */
    public WebViewVitalsDispatcher(
            long sessionId,
            @NonNull WebViewTraceRepository repository,
            @NonNull Executor executor) {
        this.sessionId = sessionId;
        this.repository = repository;
        this.executor = executor;
    }

    /**
     * Dispatches CLS.
     */
    @Override
    public void onCls(double timestamp) {
        // CLS is passed on unscaled.
        WebViewMetricEvent event = new WebViewMetricEvent("cls", timestamp, null, 0, 12, null);
        recordVital(event);
    }

    /**
     * Dispatches FID.
     */
    @Override
    public void onFid(double timestamp) {
        // Scaled by 1000 before dispatch, e.g. 12.5 becomes 12500.
        WebViewMetricEvent event = new WebViewMetricEvent("fid_mus", timestamp * 1000, null, 0, 12, null);
        recordVital(event);
    }

    /**
     * Dispatches LCP.
     */
    @Override
    public void onLCP(double timestamp) {
        // Scaled by 1000 like FID, e.g. 2.4 becomes 2400.
        WebViewMetricEvent event = new WebViewMetricEvent("lcp_mus", timestamp * 1000, null, 0, 12, null);
        recordVital(event);
    }

    private void recordVital(WebViewMetricEvent event) {
        // Repository calls run on the executor, not on the calling thread, and use the id fixed at
        // construction.
        executor.execute(() -> repository.onEvent(sessionId, event));
    }
}
