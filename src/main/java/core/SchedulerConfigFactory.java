/*
 * Dagger-style factory that builds a SchedulerConfig from a ConfigModule obtained from a provider.
 * provide and get both pass the module to SchedulerConfigs.fromModule, and Preconditions throws
 * instead of returning null.
 */
package core;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SchedulerConfigFactory implements InstanceFactory {
    private final Provider<ConfigModule> moduleProvider;

    @Override
    public Object provide() {
        return get();
    }

    public SchedulerConfigFactory(Provider<ConfigModule> moduleProvider) {
        this.moduleProvider = moduleProvider;
    }

    public SchedulerConfig get() {
        // The provider is queried on every call, so nothing is cached here.
        return provideConfig(this.moduleProvider.get());
    }

    public static SchedulerConfigFactory create(Provider<ConfigModule> moduleProvider) {
        return new SchedulerConfigFactory(moduleProvider);
    }

    public static SchedulerConfig provideConfig(ConfigModule configModule) {
        return Preconditions.checkNotNull(SchedulerConfigs.fromModule(configModule), "Cannot return null from a non-@Nullable @Provides method");
    }
}
