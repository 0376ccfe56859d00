/*
 * Translates WebView client callbacks into trace events and forwards each one to the repository
 * under the session id passed to that callback. Page start, error, favicon and resource callbacks
 * measure the WebView's size before reporting their own event, while URL and JSON callbacks report
 * their named event first and measure afterwards. Each URL event also queues a main-thread attempt
 * to add the JavaScript bridge, and the outcome is kept in jsInterfaceAvailable. onPageStarted
 * later reads that flag to decide whether to inject the web vitals script with a listener built
 * for the session. onSessionStop hands the discarding of this collector's session traces to the
 * WebView executor.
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
import com.instabug.apm.webview.vital.JavascriptWebVitalsBridge;
import com.instabug.apm.webview.vital.WebViewVitalsListener;
import com.instabug.apm.webview.webview_trace.model.event.WebViewFlaggedEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewLoadEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewNamedEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewNavigationEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewPageEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewTraceEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewVisibilityEvent;
import com.instabug.apm.webview.webview_trace.util.UrlTransformer;
import com.instabug.apm.webview.webview_trace.util.WebViewSizeCategoryResolver;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.factory.ParameterizedFactory;

import java.util.Map;
import java.util.concurrent.Executor;

import runtime.Result;
import kotlin.ResultKt;

/**
 * Listens to the events of the WebView and reports them to the {@link WebViewTraceRepository},
 * which builds the WebView traces progressively.
 */
public final class WebViewTraceCollector implements WebViewTraceListener {

    /**
     * Fixed at construction and placed inside several created events and used by onSessionStop,
     * while reportEvent routes by the id given to each callback.
     */
    private final long sessionId;
    /**
     * Receives every event, and its answers on trace completion and vitals measurement decide
     * whether size events are sent and vitals are injected.
     */
    private final WebViewTraceRepository repository;
    private final WebViewSizeCategoryResolver sizeResolver;
    /**
     * Only touched on the main thread, since adding the bridge and injecting the vitals script
     * both run through mainThreadExecutor.
     */
    private final JavascriptWebVitalsBridge javaScriptInterface;
    /**
     * Given a Long session id, its result is cast to WebViewVitalsListener without a check.
     */
    private final ParameterizedFactory vitalsListenerFactory;
    private final Executor webViewExecutor;
    private final Executor mainThreadExecutor;
    /**
     * Applied to the raw, possibly null URL before it goes into a named event.
     */
    private final UrlTransformer urlSanitizer;

    /**
     * Written on the main thread by the queued bridge check and read in attachVitalsListener, so
     * it stays false until a URL event's check has actually run.
     */
    private boolean jsInterfaceAvailable;

    /**
     * Creates a new instance of {@link WebViewTraceCollector} for the given session.
     *
     * @param sessionId          Target session's id.
     * @param repository         gateway for reporting events to in-progress WebViewTraces
     * @param sizeResolver       Resolves size category of the WebView
     * @param javaScriptInterface Adds JavaScript interface to WebView for web vitals measurement
     */
    public WebViewTraceCollector(long sessionId,
                                 WebViewTraceRepository repository,
                                 WebViewSizeCategoryResolver sizeResolver,
                                 JavascriptWebVitalsBridge javaScriptInterface,
                                 ParameterizedFactory vitalsListenerFactory,
                                 Executor webViewExecutor,
                                 Executor mainThreadExecutor,
                                 UrlTransformer urlSanitizer) {
        this.sessionId = sessionId;
        this.repository = repository;
        this.sizeResolver = sizeResolver;
        this.javaScriptInterface = javaScriptInterface;
        this.vitalsListenerFactory = vitalsListenerFactory;
        this.webViewExecutor = webViewExecutor;
        this.mainThreadExecutor = mainThreadExecutor;
        this.urlSanitizer = urlSanitizer;
    }

    private void reportEvent(long sessionId, @NonNull WebViewTraceEvent event) {
        // Single point through which every event reaches the repository.
        repository.onEvent(sessionId, event);
    }

    /**
     * Shared by onUrlChanged and onJsonEvent, which differ only in the data they ignore.
     */
    private void reportUrlEvent(long sessionId, @NonNull WebView webView, @Nullable String url, @NonNull EventTimeMetricCapture timeCapture) {
        reportEvent(sessionId, new WebViewNamedEvent(this.sessionId, urlSanitizer.invoke(url), timeCapture, false, 0, 24, null));
        resolveWebViewSize(webView, sessionId);
        // Runs on every URL event, so the flag is refreshed each time for the latest WebView
        // passed in.
        scheduleJavaScriptInterfaceCheck(webView);
    }

    @Override
    public void onNavigationRequest(long sessionId, @Nullable WebView view, @Nullable WebResourceRequest request, boolean isExternal, @NonNull EventTimeMetricCapture timeCapture) {
        // A null request counts as no user gesture.
        boolean hasGesture = request != null ? request.hasGesture() : false;
        reportEvent(sessionId, new WebViewVisibilityEvent(hasGesture, isExternal, timeCapture, 0, 8, null));
    }

    @Override
    public void onPageStarted(long sessionId, @Nullable WebView webView, @Nullable String url, @NonNull EventTimeMetricCapture timeCapture) {
        // Size is measured only when a WebView is given, but the page start event is reported
        // either way.
        if (webView != null) {
            resolveWebViewSize(webView, sessionId);
        }
        reportEvent(sessionId, new WebViewTraceEvent(7, timeCapture, false, false, 0, 28, null));
        // Runs after the page start event is reported, so isTraceActive sees the state that event
        // left behind.
        attachVitalsListener(sessionId, webView);
    }

    @Override
    public void onPageFinished(long sessionId, @NonNull WebView webView, @NonNull EventTimeMetricCapture timeCapture) {
        reportEvent(sessionId, new WebViewLoadEvent(this.sessionId, timeCapture, 0, 4, null));
    }

    @Override
    public void onReceivedError(long sessionId, @Nullable WebView webView, @Nullable WebResourceRequest request, @Nullable WebResourceError errorType, @NonNull EventTimeMetricCapture timeCapture) {
        if (webView != null) {
            resolveWebViewSize(webView, sessionId);
        }
        reportEvent(sessionId, new WebViewTraceEvent(8, timeCapture, false, false, 0, 28, null));
    }

    @Override
    public void onReceivedHttpError(long sessionId, @Nullable WebView webView, @Nullable WebResourceRequest request, @Nullable WebResourceResponse errorResponse, @NonNull EventTimeMetricCapture timeCapture) {
        if (webView != null) {
            resolveWebViewSize(webView, sessionId);
        }
        reportEvent(sessionId, new WebViewTraceEvent(9, timeCapture, false, false, 0, 28, null));
    }

    @Override
    public void onFaviconReceived(long sessionId, @Nullable WebView webView, @Nullable String url, @Nullable Bitmap favicon, @NonNull EventTimeMetricCapture timeCapture) {
        if (webView != null) {
            resolveWebViewSize(webView, sessionId);
        }
        reportEvent(sessionId, new WebViewTraceEvent(6, timeCapture, false, false, 0, 28, null));
    }

    @Override
    public void onResourceRequest(long sessionId, @Nullable WebView webView, @Nullable WebResourceRequest request, @NonNull EventTimeMetricCapture timeCapture) {
        if (webView != null) {
            resolveWebViewSize(webView, sessionId);
        }
        reportEvent(sessionId, new WebViewTraceEvent(4, timeCapture, false, false, 0, 28, null));
    }

    @Override
    public void onDataReceived(long sessionId, @NonNull WebView webView, @Nullable String type, @Nullable byte[] data, @NonNull EventTimeMetricCapture timeCapture) {
        reportEvent(sessionId, new WebViewPageEvent(this.sessionId, timeCapture, 0, 4, null));
    }

    @Override
    public void onUrlChanged(long sessionId, @NonNull WebView webView, @Nullable String url, @NonNull EventTimeMetricCapture timeCapture) {
        reportUrlEvent(sessionId, webView, url, timeCapture);
    }

    @Override
    public void onJsonEvent(long sessionId, @NonNull WebView webView, @Nullable String url, @Nullable Map map, @NonNull EventTimeMetricCapture timeCapture) {
        reportUrlEvent(sessionId, webView, url, timeCapture);
    }

    @Override
    public void onUserInteraction(long sessionId, @NonNull WebView webView, @NonNull EventTimeMetricCapture timeCapture) {
        reportEvent(sessionId, new WebViewNavigationEvent(this.sessionId, timeCapture, 0, 4, null));
    }

    // Adds the JavaScript interface on the main thread and remembers whether it could be added.
    private void scheduleJavaScriptInterfaceCheck(@NonNull WebView webView) {
        // Adding the bridge happens asynchronously, so jsInterfaceAvailable may not yet be updated
        // when reportUrlEvent returns.
        mainThreadExecutor.execute(() -> checkJavaScriptInterface(this, webView));
    }

    // Reports the size category of an already laid out WebView while its trace is still in progress.
    private void resolveWebViewSize(@Nullable WebView webView, long sessionId) {
        // Holds either the reported event, possibly null, or the caught failure, and only the
        // failure is examined below.
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            WebViewFlaggedEvent reportedEvent = null;
            // When the repository says the trace is complete, the view becomes null and nothing is
            // measured.
            WebView activeWebView = isSessionActive(sessionId) ? webView : null;
            // A view that is not laid out has a zero side; for example, a 1080 by 0 view skips
            // measuring and sends no event.
            if (activeWebView != null && hasDimensions(webView)) {
                Boolean isLargeView = measureViewSize(webView);
                // A null answer from the resolver means no category, so nothing is reported.
                if (isLargeView != null) {
                    WebViewFlaggedEvent event = createSizeEvent(isLargeView.booleanValue());
                    if (event != null) {
                        reportEvent(sessionId, event);
                        reportedEvent = event;
                    }
                }
            }
            result = Result.constructor_impl(reportedEvent);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }

        // Failures go to non-fatal diagnostics, and a success needs no further step.
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            IBGDiagnostics.reportNonFatal(error, "Error while resolving WebViewSize");
        }
    }

    @NonNull
    private WebViewFlaggedEvent createSizeEvent(boolean isLargeView) {
        return new WebViewFlaggedEvent(isLargeView, null, 0, 6, null);
    }

    private void attachVitalsListener(long sessionId, @Nullable WebView webView) {
        if (webView != null) {
            // Vitals are injected only while the repository reports this session's trace as
            // measuring vitals.
            WebView trackedWebView = isSessionTracked(sessionId) ? webView : null;
            if (trackedWebView != null) {
                // Also requires that a bridge check has already succeeded on the main thread.
                WebView bridgedWebView = jsInterfaceAvailable ? trackedWebView : null;
                if (bridgedWebView != null) {
                    // Each qualifying page start gets a new listener from the factory for the
                    // callback's session id.
                    scheduleVitalsAttach(bridgedWebView, (WebViewVitalsListener) vitalsListenerFactory.create(Long.valueOf(sessionId)));
                }
            }
        }
    }

    private boolean isSessionTracked(long sessionId) {
        return repository.isTraceActive(sessionId);
    }

    @Override
    public void onSessionStop() {
        // Runs asynchronously on the WebView executor and targets the collector's own session id,
        // not one passed in.
        webViewExecutor.execute(() -> finishSession(this));
    }

    private void finishSession(WebViewTraceCollector collector) {
        collector.repository.discardSessionTraces(collector.sessionId);
    }

    private boolean isSessionActive(long sessionId) {
        // Inverts isTraceComplete, so size is measured only while the repository reports the trace
        // as still pending.
        return !repository.isTraceComplete(sessionId);
    }

    @Nullable
    private Boolean measureViewSize(@NonNull WebView webView) {
        // Raw pixel width and height go to the resolver, which picks the large category or not, or
        // returns null.
        return sizeResolver.isLargeSize(webView.getWidth(), webView.getHeight());
    }

    private boolean hasDimensions(@NonNull WebView webView) {
        return (webView.getWidth() == 0 || webView.getHeight() == 0) ? false : true;
    }

    private void scheduleVitalsAttach(@NonNull WebView webView, @NonNull WebViewVitalsListener listener) {
        // The view and listener are handed to the main thread, where Android requires WebView
        // calls to be made.
        mainThreadExecutor.execute(() -> registerVitalsListener(this, webView, listener));
    }

    private void checkJavaScriptInterface(WebViewTraceCollector collector, WebView webView) {
        // Overwrites the flag with the outcome for this WebView each time it runs.
        collector.jsInterfaceAvailable = collector.javaScriptInterface.addJavascriptBridge(webView);
    }

    private void registerVitalsListener(WebViewTraceCollector collector, WebView webView, WebViewVitalsListener listener) {
        collector.javaScriptInterface.injectWebVitals(webView, listener);
    }
}
