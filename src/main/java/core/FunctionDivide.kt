/*
 * Treats function kinds as Divide and Contravariant, merging the outputs of divided functions
 * through monoid().
 */
package core

interface FunctionDivide<O> : Divide<Kind<out Any?, out O>>, Contravariant<O> {
	fun monoid(): Monoid<O>

	class Defaults
}
