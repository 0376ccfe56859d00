package common

// endless sequence that yields the same value every time
class RepeatingSequence(private val value: Any?) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = object : Iterator<Any?> {
        override fun next(): Any? = value
        // This never returns false, so consumers must bound the sequence, for example with
        // take(3).
        override fun hasNext(): Boolean = true
    }
}
