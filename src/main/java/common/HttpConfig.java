package common;

/**
 * A plug-in's HTTP settings, which common/HttpPluginConfig holds; named only as a type there.
 */
public class HttpConfig {
}
