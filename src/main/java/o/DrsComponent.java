/*
 * Wires a DRSModule into a memoized chain that ends in a DrsService: the dependency provider feeds
 * the data source, both feed the repository, and the repository feeds the service. The nested
 * Builder must receive a non-null module before build, which then calls initialize once to create
 * these providers.
 */
package o;

import com.dream.sports.experiment.di.DRSModule;

import javax.inject.Provider;

public final class DrsComponent implements ExperimentComponent {
    private Provider<DrsService> drsServiceProvider;
    private Provider<DrsDependency> drsDependencyProvider;

    public static ExperimentComponent.Builder builder() {
        return new Builder((byte) 0);
    }

    DrsComponent(DRSModule dRSModule, byte b) {
        this(dRSModule);
    }

    private DrsComponent(DRSModule dRSModule) {
        initialize(dRSModule);
    }

    static final class Builder implements ExperimentComponent.Builder {
        private DRSModule module;

        private Builder() {
        }

        Builder(byte b) {
            this();
        }

        @Override
        public ExperimentComponent.Builder module(DRSModule dRSModule) {
            return setModule(dRSModule);
        }

        public Builder setModule(DRSModule dRSModule) {
            this.module = dagger.internal.Preconditions.checkNotNull(dRSModule);
            return this;
        }

        @Override
        public ExperimentComponent build() {
            // Throws IllegalStateException if setModule was never called, rather than failing
            // later inside initialize.
            dagger.internal.Preconditions.checkBuilderRequirement(this.module, DRSModule.class);
            return new DrsComponent(this.module, (byte) 0);
        }
    }

    private void initialize(DRSModule dRSModule) {
        this.drsDependencyProvider = dagger.internal.DoubleCheck.provider(DrsDependencyFactory.create(dRSModule));
        // Each factory is wrapped in DoubleCheck.provider, so each object in the chain is created
        // on first get and reused afterwards; the one drsDependencyProvider goes to both data
        // source and repository, so they share an instance.
        this.drsServiceProvider = dagger.internal.DoubleCheck.provider(DrsServiceFactory.create(dRSModule, dagger.internal.DoubleCheck.provider(DrsRepositoryFactory.create(dRSModule, dagger.internal.DoubleCheck.provider(DrsDataSourceFactory.create(dRSModule, this.drsDependencyProvider)), this.drsDependencyProvider))));
    }

    @Override
    public DrsService getDrsService() {
        return this.drsServiceProvider.get();
    }
}
