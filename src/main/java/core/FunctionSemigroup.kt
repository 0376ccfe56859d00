/*
 * A semigroup on wrapped functions, where resultSemigroup() merges two functions' results for the
 * same argument.
 */
package core

interface FunctionSemigroup<A, B> : Semigroup<WrappedFunction<A, out B>> {
	fun resultSemigroup(): Semigroup<B>

	class Defaults
}
