package app;

/**
 * Named as a type by PluginConfig; no member of it is called.
 */
public interface PluginOptions {
}
