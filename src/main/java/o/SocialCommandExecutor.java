package o;

/**
 * The executor of social commands that o/BundleFactory's bundle is made with; named only as a type.
 */
public interface SocialCommandExecutor {
}
