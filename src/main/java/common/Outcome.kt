package common

/** A left value, a right value, or both at once. */
sealed class Outcome<out L, out R> {
    class Left<out L>(val left: L) : Outcome<L, Nothing>()

    class Right<out R>(val right: R) : Outcome<Nothing, R>()

    class Both<out L, out R>(val left: L, val right: R) : Outcome<L, R>()
}

object Outcomes {
    /** A plain value becomes a right outcome. */
    fun <R> wrap(value: R): Outcome<Nothing, R> = Outcome.Right(value)
}
