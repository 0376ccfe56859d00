/*
 * Manages the listeners for web view traces and the feature's on/off state. Every public call
 * queues its work on the injected executor and returns at once. Queued tasks add or remove each
 * listener both in the manager's own set and in the shared WebViewDispatcher, so the two stay in
 * step. Changing the on/off state first runs a chain of prerequisite checks against the APM
 * configuration. When the trace configuration then reports disabled, the handler is disposed and
 * every tracked listener is detached.
 */
package com.instabug.apm.webview.webview_trace.manager;

import com.instabug.apm.configuration.APMConfigurationProvider;
import com.instabug.apm.di.DependencyProvider;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.webview.dispatch.WebViewDispatchListener;
import com.instabug.apm.webview.dispatch.WebViewDispatcher;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;
import com.instabug.apm.webview.webview_trace.handler.WebViewTraceListener;
import com.instabug.apm.webview.webview_trace.handler.WebViewTraceHandler;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewTraceManagerImpl implements WebViewTraceManager {

    /**
     * Listeners this manager added to WebViewDispatcher, kept as weak keys, so one that is no
     * longer referenced elsewhere can drop out without a remove call. clearListeners walks this
     * set to detach them.
     */
    private final Set<WebViewTraceListener> listeners;
    private final Executor executor;
    /**
     * Invoked on each use rather than cached. The handler it returns may be null, which
     * clearListeners checks before disposing.
     */
    private final DependencyProvider<WebViewTraceHandler> handlerProvider;
    private final DependencyProvider<InternalLogger> loggerProvider;
    private final WebViewTraceConfigurations traceConfigurations;
    private final APMConfigurationProvider apmConfigurations;

    /**
     * Each argument is null-checked first, so a null one throws before any field is assigned.
     */
    public WebViewTraceManagerImpl(WebViewTraceConfigurations webViewTraceConfigurations, APMConfigurationProvider apmConfigurations, DependencyProvider<WebViewTraceHandler> handler, DependencyProvider<InternalLogger> logger, Executor executor) {
        Intrinsics.checkNotNullParameter(webViewTraceConfigurations, "webViewTraceConfigurations");
        Intrinsics.checkNotNullParameter(apmConfigurations, "apmConfigurations");
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.traceConfigurations = webViewTraceConfigurations;
        this.apmConfigurations = apmConfigurations;
        this.handlerProvider = handler;
        this.loggerProvider = logger;
        this.executor = executor;
        // newSetFromMap over a WeakHashMap gives a set whose members are weak keys. The
        // synchronized wrapper guards single calls such as add, remove and clear made from
        // different threads.
        Set<WebViewTraceListener> synchronizedSet = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<WebViewTraceListener, Boolean>()));
        Intrinsics.checkNotNullExpressionValue(synchronizedSet, "synchronizedSet(\n       \u2026(WeakHashMap())\n        )");
        this.listeners = synchronizedSet;
    }

    // When web view traces are disabled, disposes the handler and detaches all registered listeners.
    private final void clearListeners() {
        // Acts only when the configuration reports disabled. While the feature is enabled this
        // method does nothing, and so does disposeAll, which only calls it.
        if (!this.traceConfigurations.isEnabled()) {
            WebViewTraceHandler webViewTraceHandler = (WebViewTraceHandler) this.handlerProvider.invoke();
            if (webViewTraceHandler != null) {
                webViewTraceHandler.dispose();
            }
            // Each listener is removed from the dispatcher before the set is emptied, so no
            // dispatcher registration is left without an entry in the set.
            for (WebViewDispatchListener webViewDispatchListener : this.listeners) {
                WebViewDispatcher.INSTANCE.removeListener(webViewDispatchListener);
            }
            this.listeners.clear();
        }
    }

    // Runs on the executor.
    private static final void doRemoveListener(WebViewTraceListener listener, WebViewTraceManagerImpl manager) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(manager, "this$0");
        // Removal is attempted in both places even if the listener was never added, for example
        // when addListener ran while the feature was off.
        WebViewDispatcher.INSTANCE.removeListener(listener);
        manager.listeners.remove(listener);
    }

    // Runs on the executor.
    private static final void doDisposeAll(WebViewTraceManagerImpl manager) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        manager.clearListeners();
    }

    // Runs on the executor; listeners are only registered while web view traces are enabled.
    private static final void doAddListener(WebViewTraceManagerImpl manager, WebViewTraceListener listener) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        // A listener offered while disabled is dropped, not kept for later. Enabling the feature
        // afterwards does not register it.
        if (manager.traceConfigurations.isEnabled()) {
            WebViewDispatcher.INSTANCE.addListener(listener);
            manager.listeners.add(listener);
        }
    }

    // Runs on the executor; logs the first unmet prerequisite, otherwise applies the new state.
    private static final void doSetWebViewsEnabled(WebViewTraceManagerImpl manager, boolean enabled) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        // Checks run in a fixed order: APM feature available, APM enabled, auto UI traces enabled,
        // screen loading available, screen loading enabled, and finally web view traces available.
        // Only the first failing check logs a warning.
        if (!manager.apmConfigurations.isApmFeatureAvailable()) {
            ((InternalLogger) manager.loggerProvider.invoke()).logWarning("setWebViewsEnabled wasn’t called as the feature seems to be disabled for your company on Instabug. Please contact Instabug’s support team from your dashboard for more information.");
        } else if (!manager.apmConfigurations.isApmEnabled()) {
            ((InternalLogger) manager.loggerProvider.invoke()).logWarning("setWebViewsEnabled wasn't called. Please make sure to enable APM first by following the instructions at this link: https://docs.instabug.com/reference#enable-or-disable-apm");
        } else if (!manager.apmConfigurations.isAutoUiTraceEnabled()) {
            ((InternalLogger) manager.loggerProvider.invoke()).logWarning("setWebViewsEnabled wasn't called. Please make sure to enable Auto UI Traces first by following the instructions at this link: https://docs.instabug.com/reference/enable-or-disable-auto-ui-trace");
        } else if (!manager.apmConfigurations.isScreenLoadingFeatureAvailable()) {
            ((InternalLogger) manager.loggerProvider.invoke()).logWarning("setWebViewsEnabled wasn’t called as the feature seems to be disabled for your Instabug company account. Please contact support for more information.");
        } else if (!manager.apmConfigurations.isScreenLoadingEnabled()) {
            ((InternalLogger) manager.loggerProvider.invoke()).logWarning("setWebViewsEnabled wasn't called. Please make sure to enable Screen Loading first by following the instructions at this link: https://docs.instabug.com/reference/enable-or-disable-screen-loading");
        } else if (manager.traceConfigurations.isFeatureAvailable()) {
            // Reached only when all five APM checks pass and the web view trace feature is
            // available. The requested value is applied whether it is true or false.
            manager.applyEnabled(enabled);
        } else {
            ((InternalLogger) manager.loggerProvider.invoke()).logWarning("setWebViewsEnabled wasn’t called as the feature seems to be disabled for your Instabug company account. Please contact support for more information.");
        }
    }

    private final void applyEnabled(boolean enabled) {
        // The flag is stored before clearListeners runs so that its isEnabled check sees the new
        // value. Passing false therefore disposes the handler and detaches listeners in the same
        // task, once isEnabled reports false.
        this.traceConfigurations.setEnabled(enabled);
        clearListeners();
    }

    @Override
    public void addListener(WebViewTraceListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Queued rather than run inline, so the listener is not registered yet when this returns.
        // Each task sees the enabled state at the time it runs, not at call time.
        this.executor.execute(() -> doAddListener(this, listener));
    }

    @Override
    public void setWebViewsEnabled(boolean enabled) {
        this.executor.execute(() -> doSetWebViewsEnabled(this, enabled));
    }

    @Override
    public void disposeAll() {
        this.executor.execute(() -> doDisposeAll(this));
    }

    @Override
    public void removeListener(WebViewTraceListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.executor.execute(() -> doRemoveListener(listener, this));
    }
}
