package common

// endless sequence that yields the same value every time
class RepeatedValueSequence(private val value: Any?) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = object : Iterator<Any?> {
        override fun next(): Any? = value
        // This is always true, so iterating without a limit such as take(n) never terminates.
        override fun hasNext(): Boolean = true
    }
}
