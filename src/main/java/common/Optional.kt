package common

/**
 * A value that may be absent, for RxJava streams, which carry no nulls: the contest card's live data
 * starts as an empty one.
 */
class Optional<T>(private val value: T?) {
    val isEmpty: Boolean get() = value == null

    /** The value; call it only when the Optional is not empty. */
    fun get(): T = value ?: throw NoSuchElementException("No value present")
}
