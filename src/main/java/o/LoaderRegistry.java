package o;

/**
 * Named as a type by BundleDecoder, UriFileLoader; no member of it is called.
 */
public interface LoaderRegistry {
}
