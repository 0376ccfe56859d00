/*
 * Supplies plugin dependencies. The core client and config provider are injected and null-checked
 * at construction. The service and component are looked up from the SharedRegistry singleton on
 * every call instead of being stored.
 */
package app;

import com.dream.sports.pluggermodule.base.CoreClient;
import kotlin.jvm.internal.Intrinsics;
import o.Injectable;
import o.buildPath;

public final class CoreClientConfig implements PluginDependencies {
    private final CoreClient coreClient;
    private final buildPath configProvider;

    @Injectable
    public CoreClientConfig(CoreClient coreClient, buildPath configProvider) {
        // A null argument throws, with mCoreClient or mConfigProvider named in the message.
        Intrinsics.checkNotNullParameter(coreClient, "mCoreClient");
        Intrinsics.checkNotNullParameter(configProvider, "mConfigProvider");
        this.coreClient = coreClient;
        this.configProvider = configProvider;
    }

    @Override // app.PluginDependencies
    public CoreClient getCoreClient() {
        return this.coreClient;
    }

    @Override // app.PluginDependencies
    public buildPath getConfigProvider() {
        return this.configProvider;
    }

    @Override // app.PluginDependencies
    public SharedService getService() {
        return SharedRegistry.Companion.getInstance().getService();
    }

    @Override // app.PluginDependencies
    public SharedComponent getComponent() {
        // The registry's component is cast to SharedComponent, so a component of another type
        // throws ClassCastException here.
        return (SharedComponent) SharedRegistry.Companion.getInstance().getComponent();
    }
}
