package com.dream.sports.feature.di;

import com.dream.sports.pluggermodule.base.CoreClient;
import common.FeatureFlagConfig;
import common.FeatureFlagPlugin;
import o.FeatureFlagService;

/**
 * The feature flags' dependency module, which {@code o/FeatureFlagProvider}'s builder is given
 * (o.FeatureFlagManager makes it with the core's client and the plug-in's config): it provides the
 * plug-in's service, on the context the core client was given.
 */
public class FeatureFlagModule {
    private final CoreClient coreClient;
    private final FeatureFlagConfig config;

    public FeatureFlagModule(CoreClient coreClient, FeatureFlagConfig config) {
        this.coreClient = coreClient;
        this.config = config;
    }

    public FeatureFlagService provideFeatureFlagService() {
        return new FeatureFlagPlugin.Flags(coreClient.context, config);
    }
}
