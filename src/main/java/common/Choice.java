package common;

/**
 * The type of common.Options' values, named only as a type.
 */
public interface Choice {
}
