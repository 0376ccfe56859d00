package com.instabug.commons.configurations;

/**
 * Reads a feature's settings out of the features response that the SDK fetched, and drops them on
 * reset.
 */
public interface ConfigurationsHandler {
    void onFeaturesReceived(String featuresResponse);

    void onReset();
}
