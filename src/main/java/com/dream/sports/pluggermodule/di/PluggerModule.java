package com.dream.sports.pluggermodule.di;

import o.MelvofenDependency;

/**
 * The plug-in framework's Dagger module, whose dependency provider o/ModuleProvider and
 * app/ApplyParametersProvider call. No file of the tree tells where the dependency comes from, so
 * it stands abstract.
 */
public abstract class PluggerModule {
    public abstract MelvofenDependency provideDependency();
}
