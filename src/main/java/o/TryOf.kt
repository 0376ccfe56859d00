package o

/** The failure-aware kind (a result or the Throwable it failed with) that ErrorHandlerFunction narrows to. */
interface TryOf<out A> : Kind<Any, A>
