/*
 * Keeps at most one composable event listener registered with the global dispatcher, depending on
 * whether the feature is enabled in the trace settings. The public methods only queue work on the
 * injected executor, and the listener field is guarded by this object's monitor. Runtime toggling
 * goes through setEnabled, which checks the APM and feature gates before changing settings.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.compose.ComposeEventDispatcher;
import com.instabug.apm.compose.ComposeEventListener;
import com.instabug.apm.compose.compose_spans.configuration.ComposeTraceSettings;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler;
import com.instabug.apm.configuration.APMConfigurationProvider;
import com.instabug.apm.logger.APMLogger;
import com.instabug.library.factory.Factory;

import java.util.concurrent.Executor;

public final class ComposeSpansListenerManager implements ComposeSpansManager {
    private ComposeEventListener listener;
    private final APMConfigurationProvider apmConfigurations;
    private final Executor executor;
    private final Factory listenerFactory;
    private final ComposeTraceSettings configurations;
    private final ComposeSpansHandler handler;

    public ComposeSpansListenerManager(APMConfigurationProvider apmConfigurations, Executor executor,
            Factory listenerFactory, ComposeTraceSettings configurations, ComposeSpansHandler handler) {
        this.apmConfigurations = apmConfigurations;
        this.executor = executor;
        this.listenerFactory = listenerFactory;
        this.configurations = configurations;
        this.handler = handler;
    }

    private void reconcile() {
        if (configurations.isFeatureEnabled()) {
            registerListener();
        } else {
            unregisterListener();
            // Runs after the listener is removed, so no new events are arriving while the
            // handler's clearComposeSpans runs.
            handler.clearComposeSpans();
        }
    }

    private void register() {
        registerListener();
    }

    private void applyEnabled(boolean enabled) {
        configurations.applyRuntimeEnabled(enabled);
        // The settings change comes first so that the queued reconcile reads the new flag.
        reconcileAsync();
    }

    private synchronized void registerListener() {
        // The null check stops repeated calls from creating and adding a second listener; the
        // feature check makes registerAsync do nothing while the feature is disabled.
        if (listener == null && configurations.isFeatureEnabled()) {
            ComposeEventListener created = (ComposeEventListener) listenerFactory.create();
            listener = created;
            ComposeEventDispatcher.INSTANCE.addListener(created);
        }
    }

    private synchronized void unregisterListener() {
        ComposeEventListener current = listener;
        if (current != null) {
            ComposeEventDispatcher.INSTANCE.removeListener(current);
            // Clearing the field lets a later registerListener create a new listener.
            listener = null;
        }
    }

    @Override
    public void registerAsync() {
        executor.execute(() -> register());
    }

    @Override
    public void reconcileAsync() {
        executor.execute(() -> reconcile());
    }

    @Override
    public void setEnabled(boolean enabled) {
        String error;
        // Gates are checked in order: APM available for the company, APM enabled locally, feature
        // available. The first failing gate is logged and the runtime flag is left unchanged.
        if (!apmConfigurations.isInstabugApmEnabled()) {
            error = "setComposableSpansEnabled wasn’t called as the performance monitoring product (APM) seems to be disabled for your company on Instabug. Please contact Instabug’s support team from your dashboard for more information.";
        } else if (!apmConfigurations.isEnabled()) {
            error = "setComposableSpansEnabled wasn't called as the performance monitoring product (APM) seems to be disabled from your side. Please make sure to enable it first by following the instructions at this link: https://docs.instabug.com/reference/showing-and-manipulating-the-invocation#enable-or-disable-apm";
        } else if (!configurations.isFeatureAvailable()) {
            error = "setComposableSpansEnabled wasn’t called as the feature seems to be disabled for your company on Instabug. Please contact Instabug’s support team from your dashboard for more information.";
        } else {
            applyEnabled(enabled);
            return;
        }
        APMLogger.e(error);
    }
}
