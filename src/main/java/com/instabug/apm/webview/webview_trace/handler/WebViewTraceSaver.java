package com.instabug.apm.webview.webview_trace.handler;

import androidx.annotation.NonNull;

import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;
import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Stores finished traces in the database and increments the WebView count of their session.
 *
 * @see WebViewCacheHandler
 */
public final class WebViewTraceSaver implements WebViewTraceHandler {
    private final WebViewCacheHandler webViewsCacheHandler;
    private final SessionMetaDataCacheHandler metaDataCacheHandler;
    private final WebViewTraceConfigurations configurations;
    private final InternalLogger logger;
    public static final Companion Companion = new Companion(null);

    /**
     * Creates a new instance of {@link WebViewTraceSaver}.
     *
     * @param webViewsCacheHandler  gateway for operating with the WebView traces database
     * @param metaDataCacheHandler  gateway for updating relevant session metadata
     * @param configurations WebView module feature flags and config
     * @param logger        Internal logger
     */
    public WebViewTraceSaver(@NonNull WebViewCacheHandler webViewsCacheHandler,
                             @NonNull SessionMetaDataCacheHandler metaDataCacheHandler,
                             @NonNull WebViewTraceConfigurations configurations,
                             @NonNull InternalLogger logger) {
        this.webViewsCacheHandler = webViewsCacheHandler;
        this.metaDataCacheHandler = metaDataCacheHandler;
        this.configurations = configurations;
        this.logger = logger;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Clears database
     */
    @Override
    public void clearCaches() {
        // Clears both the trace table and the session metadata through their handlers.
        webViewsCacheHandler.clear();
        metaDataCacheHandler.clear();
    }

    /**
     * Stores a built trace in database if tracing is enabled.
     * Increments session's WebView count if valid.
     * Trims traces exceeding the cap and those older than the retention period.
     *
     * @param webViewCache   Trace to save
     * @param sessionId Target session's id.
     */
    @Override
    public void saveWebViewTraces(@NonNull WebViewCacheModel webViewCache, long sessionId) {
        // With tracing disabled nothing is stored and no session counter changes.
        if (!configurations.isTracingEnabled()) return;
        // Maps the numeric id to the session token used by the metadata and trim calls. Without a
        // token the trace is skipped with a warning.
        String sessionToken = webViewsCacheHandler.findSessionId(sessionId);
        if (sessionToken != null) {
            Long insertId = ((long) webViewsCacheHandler.insert(webViewCache, sessionId));
            // An insert result of -1 is treated as a failed insert. Counters and trimming then run
            // only after a successful insert.
            if (!(insertId != -1)) insertId = null;

            if (insertId != null) {
                metaDataCacheHandler.increment(sessionToken, 1);
                // Caps this session's traces at the configured maximum and returns how many were
                // removed.
                Integer droppedCount = webViewsCacheHandler.trimTraces(sessionToken, configurations.getMaxWebViewTraces());
                // Traces removed for age are not added to the dropped count; only the cap trim
                // above is.
                webViewsCacheHandler.trimOldTraces(configurations.getRetentionPeriod());
                // Only a positive count is recorded; e.g. 0 dropped leaves the metadata untouched.
                droppedCount = (droppedCount > 0 ? 1 : 0) != 0 ? droppedCount : null;
                if (droppedCount != null) {
                    metaDataCacheHandler.addDropped(sessionToken, droppedCount);
                    logger.debug("WebView traces dropped count: " + droppedCount);
                }
            }
        } else {
            logger.warn("No sessions found, skipping saving WebView trace");
        }
    }
}
