/*
 * Each call returns a new builder. withFlags stores the feature-flag module, and build asks that
 * module for the service once. It wraps the service in a provider that returns the same service on
 * every call.
 */
package o;

import com.dream.sports.feature.di.FeatureFlagModule;

/** Where o.FeatureFlagManager takes the feature-flag component's builder from. */
public final class FactoryLocator {
    private FactoryLocator() {
    }

    public static FeatureFlagProvider.Builder featureFlagFactory() {
        return new FeatureFlagProvider.Builder() {
            private FeatureFlagModule module;

            @Override
            public FeatureFlagProvider.Builder withFlags(FeatureFlagModule featureFlagModule) {
                // A null module is rejected here, before build is reached.
                module = dagger.internal.Preconditions.checkNotNull(featureFlagModule);
                return this;
            }

            @Override
            public FeatureFlagProvider build() {
                // Throws IllegalStateException when withFlags was never called on this builder.
                dagger.internal.Preconditions.checkBuilderRequirement(module, FeatureFlagModule.class);
                FeatureFlagService service = module.provideFeatureFlagService();
                return () -> service;
            }
        };
    }
}
