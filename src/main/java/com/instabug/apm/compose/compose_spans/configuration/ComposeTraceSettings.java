/*
 * Pairs setters for the request and store limits and the enable flags with their getters; the two
 * limits are read back only through the getConstrained methods.
 */
package com.instabug.apm.compose.compose_spans.configuration;

/** The compose trace limits and flags. */
public interface ComposeTraceSettings {
    int getConstrainedRequestLimit();

    void setRequestLimit(int value);

    void setSdkEnabled(boolean value);

    void setStoreLimit(int value);

    void setFeatureEnabled(boolean value);

    boolean isFeatureEnabled();

    void setComposeCustomLayoutBEEnabled(boolean value);

    boolean isComposeTraceEnabled();

    int getConstrainedStoreLimit();

    boolean isComposeCustomLayoutBEEnabled();

    void reset();
}
