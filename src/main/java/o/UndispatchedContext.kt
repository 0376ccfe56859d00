package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ThreadContextElement

/**
 * The thread-context elements of [context] (o/ContextEmittingCollector reads them once and hands
 * them to each [withContextUndispatched]).
 */
internal fun threadContextElements(context: CoroutineContext): List<ThreadContextElement<Any?>> =
    context.fold(emptyList()) { elements, element ->
        @Suppress("UNCHECKED_CAST")
        if (element is ThreadContextElement<*>) elements + (element as ThreadContextElement<Any?>) else elements
    }

/**
 * Runs [block] with [value] in [newContext] on the calling thread, without dispatching: the
 * elements' thread state is set for the call and put back after it, and the caller is resumed
 * with the result, in its own context.
 */
internal suspend fun <T, V> withContextUndispatched(
    newContext: CoroutineContext,
    value: V,
    elements: List<ThreadContextElement<Any?>>,
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { caller ->
    val previous = elements.map { it.updateThreadContext(newContext) }
    try {
        block.startCoroutineUninterceptedOrReturn(value, object : Continuation<T> {
            override val context: CoroutineContext = newContext
            override fun resumeWith(result: Result<T>) = caller.resumeWith(result)
        })
    } finally {
        for (i in elements.indices.reversed()) {
            elements[i].restoreThreadContext(newContext, previous[i])
        }
    }
}
