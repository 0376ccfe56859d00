// SafeCollector is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

/**
 * Collector that runs [block] against a [SafeCollector] wrapping [downstream], then lets a
 * downstream collector of the same kind run its own block.
 */
class SafeBlockCollector<T>(
    private val downstream: FlowCollector<T>,
    private val block: suspend FlowCollector<in T>.() -> Unit
) : FlowCollector<T> {

    suspend fun collectBlock() {
        // Emits from block are checked against the collecting coroutine's context.
        val newCollector = SafeCollector(downstream, coroutineContext)
        try {
            newCollector.block()
        } finally {
            // Runs even when block throws.
            newCollector.releaseIntercepted()
        }

        // Blocks in a chain run outermost first, each after the previous one finishes.
        if (downstream is SafeBlockCollector<*>) {
            downstream.collectBlock()
        }
    }

    override suspend fun emit(value: T) = downstream.emit(value)
}
