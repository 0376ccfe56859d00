package common

/** A pair of values (Kotlin's Pair). */
typealias PairTuple<A, B> = Pair<A, B>

object TupleFunctions {
    @JvmStatic
    fun <A, B> toT(a: A, b: B): PairTuple<A, B> = PairTuple(a, b)
}
