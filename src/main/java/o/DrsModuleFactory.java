/*
 * Dagger factory that builds a DrsCache by passing the config from its provider to the module's
 * provideDrsCache. The config is fetched from the provider again on every call to get or
 * provideDrsCache.
 */
package o;

import com.dream.sports.experiment.di.DRSModule;

import javax.inject.Provider;

public final class DrsModuleFactory implements DaggerFactory {
    private final DRSModule module;
    private final Provider<DrsCacheConfig> provider;

    @Override
    public Object get() {
        return provideDrsCache();
    }

    public DrsModuleFactory(DRSModule module, Provider<DrsCacheConfig> provider) {
        this.module = module;
        this.provider = provider;
    }

    public DrsCache provideDrsCache() {
        return getDrsCache(this.module, this.provider.get());
    }

    public static DrsModuleFactory create(DRSModule module, Provider<DrsCacheConfig> drsCacheProvider) {
        return new DrsModuleFactory(module, drsCacheProvider);
    }

    public static DrsCache getDrsCache(DRSModule instance, DrsCacheConfig drsCacheConfig) {
        // checkNotNullFromProvides throws instead of returning if the module's method yields null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDrsCache(drsCacheConfig));
    }
}
