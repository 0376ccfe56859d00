/*
 * Joins the typed contract for T and the plain contract into one interface.
 */
package app;

public interface CombinedContract<T> extends TypedContract<T>, PlainContract {
}
