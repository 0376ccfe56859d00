/*
 * Combines a data source and a dependency into a repository through the module, each pulled from
 * its own provider. The static provide holds the work, so get and direct callers share one path
 * with one null check.
 */
package o;

import com.dream.sports.experiment.di.DRSModule;

import javax.inject.Provider;

/**
 * Dagger's factory of the experiments module's repository, as o/DrsComponent wires it; each get asks the module again.
 */
public final class DrsRepositoryFactory implements ObjectFactory<DrsRepository> {
    private final DRSModule module;
    private final Provider<DrsDataSource> dataSourceProvider;
    private final Provider<DrsDependency> dependencyProvider;

    public DrsRepositoryFactory(DRSModule module, Provider<DrsDataSource> dataSourceProvider, Provider<DrsDependency> dependencyProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public DrsRepository get() {
        // The two providers are asked in argument order, data source first, before the module
        // runs.
        return provide(this.module, this.dataSourceProvider.get(), this.dependencyProvider.get());
    }

    public static DrsRepositoryFactory create(DRSModule module, Provider<DrsDataSource> dataSourceProvider, Provider<DrsDependency> dependencyProvider) {
        return new DrsRepositoryFactory(module, dataSourceProvider, dependencyProvider);
    }

    public static DrsRepository provide(DRSModule module, DrsDataSource dataSource, DrsDependency dependency) {
        // A null repository from the module throws a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDrsRepository(dataSource, dependency));
    }
}
