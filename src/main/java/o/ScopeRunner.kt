package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import o.ZoomControlsBindingAdapter
import o.FlowCoroutine

// runs the block in a child scope, started undispatched in the caller's frame
suspend fun <R> runInScope(block: suspend CoroutineScope.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { uCont ->
        val coroutine = FlowCoroutine(uCont.context, uCont)
        // Whatever this returns is passed straight back: the block's result, or the suspension
        // marker if it suspended.
        ZoomControlsBindingAdapter.startOrReturn(coroutine, coroutine, block as Function2<CoroutineScope, Continuation<R>, Any?>)
    }
