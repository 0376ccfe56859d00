package o;

/**
 * Named as a type by BundleDecoder; no member of it is called.
 */
public interface DataLoader<T, U> {
}
