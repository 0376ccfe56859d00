package o;

/**
 * The base class of Registry.
 */
class BaseRegistry {
}
