package com.dream.sports.experiment.di;

import o.DrsCache;
import o.DrsCacheConfig;

/**
 * The experiments plug-in's Dagger module, whose cache provider o/DrsModuleFactory calls. No file of
 * the tree tells what it builds, so it stands abstract.
 */
public abstract class DRSModule {
    public abstract DrsCache provideDrsCache(DrsCacheConfig config);
}
