/*
 * Declares an empty generic interface with two type parameters and no methods.
 */
package app;

public interface PairCallback<T1, T2> {
}
