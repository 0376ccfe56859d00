package com.dream.sports.pluggermodule.base.di;

import com.dream.sports.pluggermodule.base.CoreClient;

/**
 * The plug-in base's core module, which its component (o/ModulePluginCoreComponent) makes itself: it provides
 * the core client (o/CoreModuleClientFactory), made with no argument, whose fields the component then injects.
 */
public class CoreModule {
    public CoreClient provideCoreClient() {
        return new CoreClient();
    }
}
