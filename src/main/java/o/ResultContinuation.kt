package o

/** The continuation of kind F that o/ChainingContinuation builds on: valueOf takes the result that a block gave. */
interface ResultContinuation<F> {
    fun valueOf(result: Any?): Any?
}
