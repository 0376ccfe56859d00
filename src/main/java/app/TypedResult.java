/*
 * Generic marker for a result of type R; it declares no methods.
 */
package app;

public interface TypedResult<R> {
}
