package o;

import com.dream.sports.experiment.di.DRSModule;

/**
 * Dagger's factory of the experiments module's dependency, as o/DrsComponent wires it; each get asks the module again.
 */
public final class DrsDependencyFactory implements ObjectFactory<DrsDependency> {
    private final DRSModule module;

    public DrsDependencyFactory(DRSModule module) {
        this.module = module;
    }

    @Override
    public DrsDependency get() {
        return provide(this.module);
    }

    public static DrsDependencyFactory create(DRSModule module) {
        return new DrsDependencyFactory(module);
    }

    public static DrsDependency provide(DRSModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDrsDependency());
    }
}
