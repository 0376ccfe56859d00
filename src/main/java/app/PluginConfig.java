/*
 * Holds a plugin's type, name and settings as a value with equality over all three fields. The
 * constructor rejects null arguments. The getters return the stored fields, and two of them
 * present a field under a different static type.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class PluginConfig {
    private final PluginType<Object> pluginType;
    private final String pluginName;
    private final PluginSettings pluginConfig;

    public PluginConfig(PluginType<? extends Object> pluginType, String pluginName, PluginSettings pluginConfig) {
        Intrinsics.checkNotNullParameter(pluginType, "pluginType");
        Intrinsics.checkNotNullParameter(pluginName, "pluginName");
        Intrinsics.checkNotNullParameter(pluginConfig, "pluginConfig");
        // Generics are erased, so this cast from a wildcard type is not checked at runtime and
        // stores the same object.
        this.pluginType = (PluginType<Object>) pluginType;
        this.pluginName = pluginName;
        this.pluginConfig = pluginConfig;
    }

    public final String getPluginName() {
        return this.pluginName;
    }

    public PluginType<Object> getPluginType() {
        return this.pluginType;
    }

    /**
     * Returns the same pluginName as getPluginName.
     */
    public String getName() {
        return this.pluginName;
    }

    /**
     * Casts the stored PluginSettings to PluginOptions, so settings of another runtime type throw
     * ClassCastException here rather than at construction.
     */
    public PluginOptions getPluginConfig() {
        return (PluginOptions) this.pluginConfig;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PluginConfig)) {
            return false;
        }
        PluginConfig that = (PluginConfig) other;
        if (!Intrinsics.areEqual(this.pluginType, that.pluginType)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.pluginName, (Object) that.pluginName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pluginConfig, that.pluginConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with multiplier 31. All three are non-null from the
        // constructor, and the hash matches equals.
        return (((this.pluginType.hashCode() * 31) + this.pluginName.hashCode()) * 31) + this.pluginConfig.hashCode();
    }

    @Override
    public String toString() {
        return "PluginConfig(pluginType=" + this.pluginType + ", pluginName=" + this.pluginName + ", pluginConfig=" + this.pluginConfig + ')';
    }
}
