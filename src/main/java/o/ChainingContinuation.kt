package o

/**
 * chained runs c with the same receiver, and only its result reaches valueOf.
 */
public interface ChainingContinuation<F> : ResultContinuation<F> {
    /** Wraps [c] so that its result is handed on to the receiver's `valueOf`. */
    public fun chained(c: suspend ChainScope.() -> Any?): suspend ChainScope.() -> Any? = { valueOf(c(this)) }
}
