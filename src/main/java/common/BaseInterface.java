package common;

/**
 * The base of ExtendedInterface, which extends it; it declares nothing itself.
 */
public interface BaseInterface {
}
