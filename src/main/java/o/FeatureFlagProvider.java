/*
 * Component interface: its Builder takes a FeatureFlagModule and builds a provider that creates
 * the FeatureFlagService.
 */
package o;

import com.dream.sports.feature.di.FeatureFlagModule;

@GeneratedComponent
public interface FeatureFlagProvider {
    FeatureFlagService create();

    interface Builder {
        Builder withFlags(FeatureFlagModule featureFlagModule);

        FeatureFlagProvider build();
    }
}
