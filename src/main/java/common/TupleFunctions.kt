/*
 * Pairs two values as a Kotlin Pair, static for Java.
 */
package common

object TupleFunctions {
    @JvmStatic
    fun <A, B> toT(a: A, b: B): Pair<A, B> = Pair(a, b)
}
