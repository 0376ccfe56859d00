package o

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

// Forwards each value to the downstream collector inside [context] without dispatching.
public class ContextEmittingCollector<T>(
    downstream: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    /**
     * Computed once from [context] so that every emit reuses it.
     */
    private val contextElements = threadContextElements(context)
    private val emitBlock: suspend (T) -> Unit = { value -> downstream.emit(value) }

    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, contextElements, emitBlock)
    }
}
