package o;

import com.dream.sports.pluggermodule.di.PluggerModule;

/**
 * Dagger's factory of the plug-in framework module's repository, as o/MelvofenComponent wires it; each get asks the module again.
 */
public final class ProvideMelvofenRepositoryFactory implements ObjectFactory<MelvofenRepository> {
    private final PluggerModule module;

    public ProvideMelvofenRepositoryFactory(PluggerModule module) {
        this.module = module;
    }

    @Override
    public MelvofenRepository get() {
        return provide(this.module);
    }

    public static ProvideMelvofenRepositoryFactory create(PluggerModule module) {
        return new ProvideMelvofenRepositoryFactory(module);
    }

    public static MelvofenRepository provide(PluggerModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMelvofenRepository());
    }
}
