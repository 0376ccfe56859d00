package o;

/**
 * The social data that o/BundleFactory's command bundle is made with; named only as a type.
 */
public interface SocialDataModel {
}
