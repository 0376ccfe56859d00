/*
 * Provides the plug-in database by calling the module's provideDatabase on every get; nothing is
 * cached here.
 */
package o;

import com.dream.sports.pluggermodule.base.di.DatabaseModule;

/**
 * Factory of the plug-in base's database, from its database module (o/ModulePluginCoreComponent).
 */
public final class DatabaseModuleDatabaseFactory implements DaggerFactory<buildRect> {
    private final DatabaseModule module;

    public DatabaseModuleDatabaseFactory(DatabaseModule module) {
        this.module = module;
    }

    @Override
    public buildRect get() {
        // A null from the module makes checkNotNullFromProvides throw a NullPointerException here
        // instead of reaching the caller.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDatabase());
    }

    /**
     * Static creator, the same as calling the constructor.
     */
    public static DatabaseModuleDatabaseFactory $values(DatabaseModule module) {
        return new DatabaseModuleDatabaseFactory(module);
    }
}
