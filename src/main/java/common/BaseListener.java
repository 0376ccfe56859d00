package common;

/**
 * The base of DerivedListener, which extends it; it declares nothing itself.
 */
public interface BaseListener {
}
