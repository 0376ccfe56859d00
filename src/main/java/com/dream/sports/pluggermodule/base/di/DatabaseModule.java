package com.dream.sports.pluggermodule.base.di;

import com.google.gson.Gson;

import o.buildRect;

/**
 * The plug-in base's database module, which o/ModulePluginCoreComponent's component is built with: it provides
 * the core client's database (o/DatabaseModuleDatabaseFactory) and its Gson (o/DatabaseModuleGsonFactory). Its providers stand abstract.
 */
public abstract class DatabaseModule {
    public abstract buildRect provideDatabase();

    public abstract Gson provideGson();
}
