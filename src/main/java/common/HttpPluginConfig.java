/*
 * Holds the HTTP configuration and plugin type for one plugin, both checked non-null in the
 * constructor. getPluginType returns the stored type. getKeyBounds returns the same HTTP config
 * object cast to PluginSettings.
 */
package common;

import com.dream.sports.pluggermodule.playground.Plugins;
import kotlin.jvm.internal.Intrinsics;

public class HttpPluginConfig
implements PluginConfig {
    private HttpConfig httpConfig;
    private final Plugins pluginType;

    public HttpPluginConfig(HttpConfig httpConfig, Plugins pluginType) {
        Intrinsics.checkNotNullParameter(httpConfig, "httpConfig");
        Intrinsics.checkNotNullParameter(pluginType, "pluginType");
        this.httpConfig = httpConfig;
        this.pluginType = pluginType;
    }

    public final HttpConfig getHttpConfig() {
        return this.httpConfig;
    }

    @Override
    public PluginSettings getKeyBounds() {
        return (PluginSettings)this.httpConfig;
    }

    @Override
    public Plugins getPluginType() {
        return this.pluginType;
    }
}
