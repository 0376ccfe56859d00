package o;

import com.dream.sports.pluggermodule.base.di.DatabaseModule;
import com.google.gson.Gson;

/**
 * Factory of the plug-in base's Gson, from its database module (o/getFinalHeight).
 */
public final class getCenterX implements setQuickScaleEnabled<Gson> {
    private final DatabaseModule module;

    public getCenterX(DatabaseModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGson());
    }

    public static getCenterX values(DatabaseModule module) {
        return new getCenterX(module);
    }
}
