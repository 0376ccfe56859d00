package common;

import com.dream.sports.pluggermodule.playground.Plugins;

/**
 * A plug-in's config: its settings and which plug-in it is for (common/HttpPluginConfig).
 */
public interface PluginConfig {
    PluginSettings getKeyBounds();

    Plugins getPluginType();
}
