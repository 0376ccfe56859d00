/*
 * Dagger factory for the CoreClient. Every get call asks the module again, and nothing is cached
 * here.
 */
package o;

import com.dream.sports.pluggermodule.base.CoreClient;
import com.dream.sports.pluggermodule.base.di.CoreModule;

/**
 * Factory of the plug-in base's core client, from its core module (o/ModulePluginCoreComponent).
 */
public final class CoreModuleClientFactory implements DaggerFactory<CoreClient> {
    private final CoreModule module;

    public CoreModuleClientFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public CoreClient get() {
        // Throws a NullPointerException if the module's provider returns null, so get never gives
        // null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCoreClient());
    }

    public static CoreModuleClientFactory values(CoreModule module) {
        return new CoreModuleClientFactory(module);
    }
}
