package o;

import com.dream.sports.pluggermodule.di.PluggerModule;

/**
 * Dagger's factory of the plug-in framework module's controller, as o/MelvofenComponent wires it; each get asks the module again.
 */
public final class ProvideMelvofenControllerFactory implements ObjectFactory<MelvofenController> {
    private final PluggerModule module;

    public ProvideMelvofenControllerFactory(PluggerModule module) {
        this.module = module;
    }

    @Override
    public MelvofenController get() {
        return provide(this.module);
    }

    public static ProvideMelvofenControllerFactory create(PluggerModule module) {
        return new ProvideMelvofenControllerFactory(module);
    }

    public static MelvofenController provide(PluggerModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMelvofenController());
    }
}
