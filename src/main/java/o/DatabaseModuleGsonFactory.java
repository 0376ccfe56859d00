/*
 * Provides the plug-in Gson by calling the module's provideGson on every get; nothing is cached
 * here.
 */
package o;

import com.dream.sports.pluggermodule.base.di.DatabaseModule;
import com.google.gson.Gson;

/**
 * Factory of the plug-in base's Gson, from its database module (o/ModulePluginCoreComponent).
 */
public final class DatabaseModuleGsonFactory implements DaggerFactory<Gson> {
    private final DatabaseModule module;

    public DatabaseModuleGsonFactory(DatabaseModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        // A null from the module makes checkNotNullFromProvides throw a NullPointerException here
        // instead of reaching the caller.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGson());
    }

    /**
     * Static creator, the same as calling the constructor.
     */
    public static DatabaseModuleGsonFactory values(DatabaseModule module) {
        return new DatabaseModuleGsonFactory(module);
    }
}
