/*
 * Holds a suspend block and a fixed FlowCollector; invoke passes the given CoroutineScope and that
 * collector to the block.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

private class FlowCollectSuspendLambda(private val block: suspend (CoroutineScope, FlowCollector<Any?>) -> Unit, private val util: FlowCollector<Any?>) {
    suspend fun invoke(component: CoroutineScope) {
        return block(component, util)
    }
}
