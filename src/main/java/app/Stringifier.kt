package app

/**
 * Turns values of A into text.
 */
fun interface Stringifier<A> {
    fun show(value: A): String

    companion object {
        /** Shows each value by its own toString. */
        fun <A> fromToString(): Stringifier<A> = Stringifier { it.toString() }
    }
}
