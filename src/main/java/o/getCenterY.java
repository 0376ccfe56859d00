package o;

import com.dream.sports.pluggermodule.base.di.NetworkModule;

/**
 * Factory of the plug-in base's config, from its network module (o/getFinalHeight).
 */
public final class getCenterY implements setQuickScaleEnabled<buildPath> {
    private final NetworkModule module;

    public getCenterY(NetworkModule module) {
        this.module = module;
    }

    @Override
    public buildPath get() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideConfig());
    }

    public static getCenterY values(NetworkModule module) {
        return new getCenterY(module);
    }
}
