/*
 * Turns the module plus one dependency into a data source. get pulls the dependency from the held
 * provider and hands both to the static provide, which callers may also use directly, so both
 * paths share the same null check.
 */
package o;

import com.dream.sports.experiment.di.DRSModule;

import javax.inject.Provider;

/**
 * Dagger's factory of the experiments module's data source, as o/DrsComponent wires it; each get asks the module again.
 */
public final class DrsDataSourceFactory implements ObjectFactory<DrsDataSource> {
    private final DRSModule module;
    private final Provider<DrsDependency> dependencyProvider;

    public DrsDataSourceFactory(DRSModule module, Provider<DrsDependency> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public DrsDataSource get() {
        return provide(this.module, this.dependencyProvider.get());
    }

    public static DrsDataSourceFactory create(DRSModule module, Provider<DrsDependency> dependencyProvider) {
        return new DrsDataSourceFactory(module, dependencyProvider);
    }

    public static DrsDataSource provide(DRSModule module, DrsDependency dependency) {
        // A null from the module throws a NullPointerException here rather than reaching callers.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDrsDataSource(dependency));
    }
}
