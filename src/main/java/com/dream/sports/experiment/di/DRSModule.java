package com.dream.sports.experiment.di;

import o.DrsCache;
import o.DrsCacheConfig;
import o.DrsDataSource;
import o.DrsDependency;
import o.DrsRepository;
import o.DrsService;

/**
 * The experiments plug-in's Dagger module, whose providers o/DrsModuleFactory and o/DrsComponent's
 * factories call. They stand abstract.
 */
public abstract class DRSModule {
    public abstract DrsCache provideDrsCache(DrsCacheConfig config);

    public abstract DrsDependency provideDrsDependency();

    public abstract DrsDataSource provideDrsDataSource(DrsDependency dependency);

    public abstract DrsRepository provideDrsRepository(DrsDataSource dataSource, DrsDependency dependency);

    public abstract DrsService provideDrsService(DrsRepository repository);
}
