/*
 * A Dagger-style component that wires providers from the service, database, network and core
 * modules and uses them to fill a CoreClient's fields. The Builder collects the three non-core
 * modules and rejects nulls. It will not build until all three are set, and then it creates the
 * component with a new CoreModule. The constructor wraps each factory in DoubleCheck.provider, so
 * each dependency is created at most once per component and then reused. InstrumentAction and
 * inject fill a given client from those providers, while values returns the core module's client
 * from its own provider.
 */
package o;

import android.content.Context;

import com.dream.sports.pluggermodule.base.CoreClient;
import com.dream.sports.pluggermodule.base.di.CoreModule;
import com.dream.sports.pluggermodule.base.di.DatabaseModule;
import com.dream.sports.pluggermodule.base.di.NetworkModule;
import com.dream.sports.pluggermodule.base.di.ServiceModule;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class ModulePluginCoreComponent implements PluginCoreComponent {
    private Provider<Gson> gsonProvider;
    private Provider<Motion$1> keyFrameProvider;
    private Provider<buildRect> rectProvider;
    private Provider<Context> contextProvider;
    private Provider<buildPath> pathProvider;
    /**
     * Used only by values; injectFields never reads it.
     */
    private Provider<CoreClient> clientProvider;

    @Override // o.PluginCoreComponent
    public void InstrumentAction(Object obj) {
        // The cast throws ClassCastException for any object that is not a CoreClient.
        inject((CoreClient) obj);
    }

    private ModulePluginCoreComponent(CoreModule coreModule, ServiceModule serviceModule, DatabaseModule databaseModule, NetworkModule networkModule) {
        initProviders(coreModule, serviceModule, databaseModule, networkModule);
    }

    public static PluginCoreComponent.valueOf builder() {
        return new Builder();
    }

    private void initProviders(CoreModule coreModule, ServiceModule serviceModule, DatabaseModule databaseModule, NetworkModule networkModule) {
        // Each DoubleCheck.provider caches the first result of its factory, and later get calls
        // return that same object.
        this.contextProvider = dagger.internal.DoubleCheck.provider(ServiceModuleContextFactory.create(serviceModule));
        this.rectProvider = dagger.internal.DoubleCheck.provider(DatabaseModuleDatabaseFactory.$values(databaseModule));
        this.gsonProvider = dagger.internal.DoubleCheck.provider(DatabaseModuleGsonFactory.values(databaseModule));
        // Nested chain: each inner factory feeds the next one out, from NetworkModuleRetrofitInputFactory through
        // NetworkModuleRetrofitFactory and NetworkModuleApiFactory to NetworkModuleClientFactory. Inner providers must exist before the
        // outer ones.
        this.keyFrameProvider = dagger.internal.DoubleCheck.provider(NetworkModuleClientFactory.values(networkModule, dagger.internal.DoubleCheck.provider(NetworkModuleApiFactory.create(networkModule, dagger.internal.DoubleCheck.provider(NetworkModuleRetrofitFactory.Instrument(networkModule, dagger.internal.DoubleCheck.provider(NetworkModuleRetrofitInputFactory.create(networkModule))))))));
        // Unlike keyFrameProvider, the path provider depends on the network module alone, not on
        // the Retrofit chain.
        this.pathProvider = dagger.internal.DoubleCheck.provider(NetworkModuleConfigFactory.values(networkModule));
        this.clientProvider = dagger.internal.DoubleCheck.provider(CoreModuleClientFactory.values(coreModule));
    }

    public void inject(CoreClient coreClient) {
        injectFields(coreClient);
    }

    @Override // o.PluginCoreComponent
    public CoreClient values() {
        // Thanks to DoubleCheck, repeated calls return the same CoreClient instance.
        return this.clientProvider.get();
    }

    private CoreClient injectFields(CoreClient coreClient) {
        // Fields are set in the order context, rect, Gson, key frame, path. Each get creates its
        // dependency on first use, and the key-frame get builds the whole nested network chain at
        // that point.
        CoreClientMembersInjector.InstrumentAction(coreClient, this.contextProvider.get());
        CoreClientMembersInjector.$values(coreClient, this.rectProvider.get());
        CoreClientMembersInjector.$values(coreClient, this.gsonProvider.get());
        CoreClientMembersInjector.$values(coreClient, this.keyFrameProvider.get());
        CoreClientMembersInjector.$values(coreClient, this.pathProvider.get());
        // Returns the very client it was given, now with its fields set.
        return coreClient;
    }

    static final class Builder implements PluginCoreComponent.valueOf {
        private NetworkModule networkModule;
        private ServiceModule serviceModule;
        private DatabaseModule databaseModule;

        private Builder() {
        }

        @Override // o.PluginCoreComponent.valueOf
        public PluginCoreComponent.valueOf valueOf(ServiceModule serviceModule) {
            return serviceModule(serviceModule);
        }

        /**
         * This values overload and the next one differ only in parameter type; each forwards to
         * its named setter.
         */
        @Override // o.PluginCoreComponent.valueOf
        public PluginCoreComponent.valueOf values(DatabaseModule databaseModule) {
            return databaseModule(databaseModule);
        }

        @Override // o.PluginCoreComponent.valueOf
        public PluginCoreComponent.valueOf values(NetworkModule networkModule) {
            return networkModule(networkModule);
        }

        public Builder serviceModule(ServiceModule serviceModule) {
            // A null module fails here at once rather than at build time.
            this.serviceModule = dagger.internal.Preconditions.checkNotNull(serviceModule);
            return this;
        }

        public Builder databaseModule(DatabaseModule databaseModule) {
            this.databaseModule = dagger.internal.Preconditions.checkNotNull(databaseModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
            return this;
        }

        @Override // o.PluginCoreComponent.valueOf
        public PluginCoreComponent valueOf() {
            // Each requirement check throws if that module was never set; CoreModule needs no
            // check because it is created below.
            dagger.internal.Preconditions.checkBuilderRequirement(this.serviceModule, ServiceModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.databaseModule, DatabaseModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.networkModule, NetworkModule.class);
            return new ModulePluginCoreComponent(new CoreModule(), this.serviceModule, this.databaseModule, this.networkModule);
        }
    }
}
