package app

/**
 * Wraps a list so that it can be shown with a Stringifier for its elements.
 */
object ListWrapping {
    fun <A> wrap(list: List<A>): Wrapped<A> = Wrapped(list)

    class Wrapped<A>(private val list: List<A>) {
        /** The elements shown one by one, as "[a, b, c]". */
        fun show(stringifier: Stringifier<A>): String =
            list.joinToString(prefix = "[", postfix = "]") { stringifier.show(it) }
    }
}
