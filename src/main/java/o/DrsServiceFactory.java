/*
 * Produces the service from the module and a repository pulled from the held provider. It sits on
 * top of the repository factory, which in turn takes a data source. get and the static provide
 * share one path and one null check.
 */
package o;

import com.dream.sports.experiment.di.DRSModule;

import javax.inject.Provider;

/**
 * Dagger's factory of the experiments module's service, as o/DrsComponent wires it; each get asks the module again.
 */
public final class DrsServiceFactory implements ObjectFactory<DrsService> {
    private final DRSModule module;
    private final Provider<DrsRepository> repositoryProvider;

    public DrsServiceFactory(DRSModule module, Provider<DrsRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DrsService get() {
        return provide(this.module, this.repositoryProvider.get());
    }

    public static DrsServiceFactory create(DRSModule module, Provider<DrsRepository> repositoryProvider) {
        return new DrsServiceFactory(module, repositoryProvider);
    }

    public static DrsService provide(DRSModule module, DrsRepository repository) {
        // A null service from the module throws a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDrsService(repository));
    }
}
