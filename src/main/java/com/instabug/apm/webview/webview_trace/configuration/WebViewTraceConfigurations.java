/*
 * Pairs setters with getters for the web view trace limits, the feature and override switches, the
 * callback threshold in milliseconds, and the partial-view flag and percentage; the limits are
 * read only through the getConstrained methods.
 */
package com.instabug.apm.webview.webview_trace.configuration;

/** The web view trace limits and flags, as WebViewTraceConfig keeps them. */
public interface WebViewTraceConfigurations {
    int getConstrainedRequestLimit();

    int getConstrainedStoreLimit();

    void setRequestLimit(int limit);

    void setStoreLimit(int limit);

    void setFeatureEnabled(boolean enabled);

    boolean isFeatureEnabled();

    void setEnabledOverride(boolean enabled);

    boolean isTrackingEnabled();

    void setMaxCallbackThresholdMs(int threshold);

    int getMaxCallbackThresholdMs();

    void reset();

    void setPartialViewEnabled(boolean enabled);

    void setPartialViewPercentage(float percentage);

    float getPartialViewPercentage();

    boolean isPartialViewEnabled();
}
