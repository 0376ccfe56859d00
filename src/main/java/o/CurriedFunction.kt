/*
 * Turns a two-argument function into one taking A, returning a function of B.
 */
package o

class CurriedFunction<A, B, R>(private val curried: (A, B) -> R) : (A) -> ((B) -> R) {
    override fun invoke(a: A): (B) -> R {
        return { b: B -> curried(a, b) }
    }
}
