package core

/** A value computed by [initializer] each time it is read. */
class SafeLazy<A>(val initializer: () -> A) : Container<Any, A> {
    /** Reads this value, then gives [next]'s value. */
    fun andThen(next: Container<Any, Any?>): SafeLazy<Any?> = SafeLazy {
        initializer()
        next.resolveLazy()
    }

    companion object {
        fun <A> of(value: A): SafeLazy<A> = SafeLazy { value }
    }
}
