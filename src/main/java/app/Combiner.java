/*
 * Folds one item into an accumulated input and returns the new input.
 */
package app;

public interface Combiner<TInput, TResult> {
	TInput combine(TInput result, TResult item);
}
