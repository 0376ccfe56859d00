/*
 * Dagger component that builds three objects from one PluggerModule. Each provider is wrapped in
 * DoubleCheck, so its factory runs on the first get and later calls return the cached instance.
 * The Builder stores a non-null module, and build fails if none was set. The byte parameters are
 * ignored and only select the package-visible constructors.
 */
package o;

import com.dream.sports.pluggermodule.di.PluggerModule;

import javax.inject.Provider;

public final class MelvofenComponent implements MelvofenGraph {
    private Provider<MelvofenController> melvofenControllerProvider;
    private Provider<MelvofenService> melvofenServiceProvider;
    private Provider<MelvofenRepository> melvofenRepositoryProvider;

    /**
     * The byte argument is unused, and the call simply forwards to the private constructor.
     */
    MelvofenComponent(PluggerModule melvofenModule, byte b) {
        this(melvofenModule);
    }

    private MelvofenComponent(PluggerModule melvofenModule) {
        initialize(melvofenModule);
    }

    public static MelvofenGraph.Builder builder() {
        return new Builder((byte) 0);
    }

    /**
     * Only creates the caching providers. No module factory runs until the matching accessor is
     * first called.
     */
    private void initialize(PluggerModule melvofenModule) {
        this.melvofenServiceProvider = dagger.internal.DoubleCheck.provider(ProvideMelvofenServiceFactory.create(melvofenModule));
        this.melvofenRepositoryProvider = dagger.internal.DoubleCheck.provider(ProvideMelvofenRepositoryFactory.create(melvofenModule));
        this.melvofenControllerProvider = dagger.internal.DoubleCheck.provider(ProvideMelvofenControllerFactory.create(melvofenModule));
    }

    /**
     * Returns the same instance on every call to this component. A separately built component has
     * its own cache.
     */
    @Override // o.MelvofenGraph
    public final MelvofenService melvofenService() {
        return this.melvofenServiceProvider.get();
    }

    @Override // o.MelvofenGraph
    public final MelvofenRepository melvofenRepository() {
        return this.melvofenRepositoryProvider.get();
    }

    @Override // o.MelvofenGraph
    public final MelvofenController melvofenController() {
        return this.melvofenControllerProvider.get();
    }

    static final class Builder implements MelvofenGraph.Builder {
        private PluggerModule melvofenModule;

        private Builder() {
        }

        Builder(byte b) {
            this();
        }

        @Override // o.MelvofenGraph.Builder
        public final MelvofenGraph.Builder melvofenModule(PluggerModule melvofenModule) {
            return withModule(melvofenModule);
        }

        /**
         * checkNotNull throws at once on null. Calling this again replaces the earlier module.
         */
        public final Builder withModule(PluggerModule melvofenModule) {
            this.melvofenModule = (PluggerModule) dagger.internal.Preconditions.checkNotNull(melvofenModule);
            return this;
        }

        @Override // o.MelvofenGraph.Builder
        public final MelvofenGraph build() {
            // Throws IllegalStateException when no module was supplied. Each successful build
            // creates a fresh component with its own caches.
            dagger.internal.Preconditions.checkBuilderRequirement(this.melvofenModule, PluggerModule.class);
            return new MelvofenComponent(this.melvofenModule, (byte) 0);
        }
    }
}
