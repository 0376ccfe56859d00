package com.instabug.apm.configuration;

/**
 * The APM feature flags that the feature configurations read. Written from its callers (the web
 * view trace, compose trace and keyword sanitization configurations, the user-defined sanitizer's
 * factory, the external network trace's header factory).
 */
public interface APMConfigurationProvider {
    boolean isApmEnabled();

    boolean isWebViewTraceEnabled();

    boolean isNetworkLogsSanitizationEnabled();

    boolean isNetworkLogListenerEnabled();

    boolean isExternalNetworkTraceEnabled();
}
