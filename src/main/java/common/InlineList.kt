/*
 * Accumulates elements without allocating a list until a second one arrives: no elements is null,
 * one element is stored bare, and two or more live in an ArrayList.
 */
package common

/**
 * A list of E held at runtime as null, a single element or an [ArrayList].
 */
@JvmInline
public value class InlineList<E : Any?>(private val holder: Any? = null) {
    override fun toString(): String = "InlineList(holder=$holder)"

    @Suppress("UNCHECKED_CAST")
    public operator fun plus(element: E): InlineList<E> {
        // A List element is refused when assertions are on, since a stored list could be taken for
        // the backing list rather than an element.
        if (ASSERTIONS_ENABLED && element is List<*>) {
            throw AssertionError()
        }
        return InlineList<E>(
            when (holder) {
                null -> element
                is ArrayList<*> -> {
                    (holder as ArrayList<E>).add(element)
                    holder
                }
                else -> ArrayList<E>(4).apply {
                    this.add(holder as E)
                    this.add(element)
                }
            }
        )
    }
}
