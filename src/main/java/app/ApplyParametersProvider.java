/*
 * Dagger-style provider that yields the dependency object supplied by a PluggerModule: get
 * delegates to create, which calls the static createParameters with the stored module.
 */
package app;

import com.dream.sports.pluggermodule.di.PluggerModule;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import o.MelvofenDependency;

public final class ApplyParametersProvider implements Provider {
    private final PluggerModule module;

    @Override
    public Object get() {
        return create();
    }

    public ApplyParametersProvider(PluggerModule melvofenModule) {
        this.module = melvofenModule;
    }

    public MelvofenDependency create() {
        return createParameters(this.module);
    }

    public static ApplyParametersProvider of(PluggerModule melvofenModule) {
        return new ApplyParametersProvider(melvofenModule);
    }

    public static MelvofenDependency createParameters(PluggerModule melvofenModule) {
        // checkNotNullFromProvides throws if provideDependency returns null, so a caller never
        // receives null.
        return Preconditions.checkNotNullFromProvides(melvofenModule.provideDependency());
    }
}
