/*
 * Adds no members; it inherits the static set helpers of SetOperations.
 */
package o;

public final class ExtendedSetOperations extends SetOperations {
}
