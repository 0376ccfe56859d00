package o;

import com.dream.sports.pluggermodule.di.PluggerModule;

/**
 * Dagger's factory of the plug-in framework module's service, as o/MelvofenComponent wires it; each get asks the module again.
 */
public final class ProvideMelvofenServiceFactory implements ObjectFactory<MelvofenService> {
    private final PluggerModule module;

    public ProvideMelvofenServiceFactory(PluggerModule module) {
        this.module = module;
    }

    @Override
    public MelvofenService get() {
        return provide(this.module);
    }

    public static ProvideMelvofenServiceFactory create(PluggerModule module) {
        return new ProvideMelvofenServiceFactory(module);
    }

    public static MelvofenService provide(PluggerModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMelvofenService());
    }
}
