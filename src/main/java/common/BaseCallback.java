package common;

/**
 * The base of DerivedCallback, which extends it; it declares nothing itself.
 */
public interface BaseCallback {
}
