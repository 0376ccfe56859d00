package com.dream.sports.feature.di;

/**
 * The feature flags' dependency module, which {@code o/FeatureFlagProvider}'s builder is given;
 * named only as a type.
 */
public class FeatureFlagModule {
}
