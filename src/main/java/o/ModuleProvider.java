/*
 * Dagger factory whose get delegates to the static provideDependency, which asks the held
 * PluggerModule for a MelvofenDependency on every call with no caching here.
 */
package o;

import com.dream.sports.pluggermodule.di.PluggerModule;

import dagger.internal.Factory;

public final class ModuleProvider implements Factory {
    private final PluggerModule module;

    @Override
    public Object get() {
        return getDependency();
    }

    public ModuleProvider(PluggerModule melvofenModule) {
        this.module = melvofenModule;
    }

    public MelvofenDependency getDependency() {
        return provideDependency(this.module);
    }

    public static ModuleProvider create(PluggerModule melvofenModule) {
        return new ModuleProvider(melvofenModule);
    }

    /**
     * A null result from the module is rejected by Preconditions.checkNotNull with an exception
     * rather than returned.
     */
    public static MelvofenDependency provideDependency(PluggerModule melvofenModule) {
        return dagger.internal.Preconditions.checkNotNull(melvofenModule.provideDependency());
    }
}
