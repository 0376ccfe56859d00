package com.instabug.apm.configuration;

/**
 * The APM feature flags that the feature configurations read.
 */
public interface APMConfigurationProvider {
    boolean isApmEnabled();

    boolean isWebViewTraceEnabled();

    boolean isNetworkLogsSanitizationEnabled();

    boolean isNetworkLogListenerEnabled();

    boolean isExternalNetworkTraceEnabled();
}
