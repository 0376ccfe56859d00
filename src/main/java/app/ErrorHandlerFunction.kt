package app

import o.TryOf
import o.Kind

/** Applies [f] to an error and narrows its result to the failure-aware type. */
internal class ErrorHandlerFunction<A>(
    private val f: (Throwable) -> Kind<Any, A>
) : (Throwable) -> TryOf<A> {
    /**
     * If f returns anything other than a TryOf, this cast throws
     * ClassCastException.
     */
    override fun invoke(it: Throwable): TryOf<A> =
        f.invoke(it) as TryOf<A>
}
