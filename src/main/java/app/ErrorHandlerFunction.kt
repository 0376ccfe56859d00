package app

import o.`IPostMessageService$Stub`
import o.onMessageChannelReady

/** Applies [f] to an error and narrows its result to the failure-aware type. */
internal class ErrorHandlerFunction<A>(
    private val f: (Throwable) -> onMessageChannelReady<Any, A>
) : (Throwable) -> `IPostMessageService$Stub`<A> {
    /**
     * If f returns anything other than an IPostMessageService$Stub, this cast throws
     * ClassCastException.
     */
    override fun invoke(it: Throwable): `IPostMessageService$Stub`<A> =
        f.invoke(it) as `IPostMessageService$Stub`<A>
}
