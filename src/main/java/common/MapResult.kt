package common

/** The result of aligning two sequences entry by entry: present on the left, the right, or both. */
sealed class MapResult<out A, out B> {
    class Left<out A>(val value: A) : MapResult<A, Nothing>()

    class Right<out B>(val value: B) : MapResult<Nothing, B>()

    class Both<out A, out B>(val leftValue: A, val rightValue: B) : MapResult<A, B>()
}
