package com.dream.sports.pluggermodule.di;

import o.MelvofenController;
import o.MelvofenDependency;
import o.MelvofenRepository;
import o.MelvofenService;

/**
 * The plug-in framework's Dagger module, whose providers o/ModuleProvider, app/ApplyParametersProvider
 * and o/MelvofenComponent's factories call. They stand abstract.
 */
public abstract class PluggerModule {
    public abstract MelvofenDependency provideDependency();

    public abstract MelvofenService provideMelvofenService();

    public abstract MelvofenRepository provideMelvofenRepository();

    public abstract MelvofenController provideMelvofenController();
}
