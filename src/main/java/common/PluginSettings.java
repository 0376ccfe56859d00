package common;

/**
 * The settings that a plug-in's config gives (common.PluginConfig.getKeyBounds); named only as a type.
 */
public interface PluginSettings {
}
