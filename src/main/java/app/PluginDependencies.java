package app;

import com.dream.sports.pluggermodule.base.CoreClient;

import o.buildPath;

/**
 * What a plug-in is built on (app.CoreClientConfig): the core's client and the plug-in's config,
 * and the plug-in core's shared service and component.
 */
public interface PluginDependencies {
    CoreClient getCoreClient();

    buildPath getConfigProvider();

    SharedService getService();

    SharedComponent getComponent();
}
