/*
 * Hands out the module's config: each get calls provideConfig on the module kept since
 * construction, and a null result throws instead of being returned.
 */
package o;

import com.dream.sports.pluggermodule.base.di.NetworkModule;

/**
 * Factory of the plug-in base's config, from its network module (o/ModulePluginCoreComponent).
 */
public final class NetworkModuleConfigFactory implements DaggerFactory<buildPath> {
    private final NetworkModule module;

    public NetworkModuleConfigFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public buildPath get() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideConfig());
    }

    /**
     * This static method only forwards to the constructor and adds no caching.
     */
    public static NetworkModuleConfigFactory values(NetworkModule module) {
        return new NetworkModuleConfigFactory(module);
    }
}
