package com.dream.sports.pluggermodule.playground;

/**
 * The plug-ins of the plug-in framework, by name (the React modules
 * compare JS's plug-in names with these names).
 */
public enum Plugins {
    EXPERIMENTS,
    FEATURE_FLAG,
    EVENTS,
    AUTH_PROVIDER,
    AUTH_CONSUMER;

    /** The name a plug-in is registered under with the plug-in core (common.MelvofenCore). */
    public String getPluginName() {
        return name();
    }
}
