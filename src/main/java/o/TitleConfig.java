package o;

/**
 * The title settings that o/ServiceBundleFactory is given (the bundle it makes does not keep them); named only as a type.
 */
public interface TitleConfig {
}
