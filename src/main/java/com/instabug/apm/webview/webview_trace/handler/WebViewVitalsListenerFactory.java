/*
 * Builds a WebViewVitalsDispatcher for a given session id, giving every dispatcher the same
 * repository and executor so vitals from all sessions reach one place.
 */
package com.instabug.apm.webview.webview_trace.handler;

import androidx.annotation.NonNull;

import com.instabug.library.factory.ParameterizedFactory;

import java.util.concurrent.Executor;

public final class WebViewVitalsListenerFactory implements ParameterizedFactory {
    private final WebViewTraceRepository repository;
    private final Executor executor;

    public WebViewVitalsListenerFactory(@NonNull WebViewTraceRepository repository, @NonNull Executor executor) {
        this.repository = repository;
        this.executor = executor;
    }

    @Override
    public Object create(Object sessionId) {
        // Expects a Number, such as the Long the collector passes; any other type fails the cast,
        // and null fails unboxing.
        return createVitalsListener(((Number) sessionId).longValue());
    }

    public WebViewVitalsDispatcher createVitalsListener(long sessionId) {
        return new WebViewVitalsDispatcher(sessionId, repository, executor);
    }

}
