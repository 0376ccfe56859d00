/*
 * Merges several flows into one by collecting each source concurrently and forwarding every value
 * into a single channel. ChannelFlow supplies the channel, buffering and context handling. create
 * rebuilds the merge when capacity, context or overflow policy change. collectTo starts one child
 * coroutine per source in the producer scope, so the producer ends only after every source
 * completes.
 */
package o

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.launch

@OptIn(InternalCoroutinesApi::class)
class FlowMerge<T>(
    private val flows: Iterable<Flow<T>>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        FlowMerge(flows, context, capacity, onBufferOverflow)

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> =
        super.produceImpl(scope)

    // Each source flow is collected in its own coroutine, all sending into the same channel.
    override suspend fun collectTo(scope: ProducerScope<T>) {
        // One collector is shared by all sources; each value is sent into the producer channel and
        // suspends its source while the buffer is full.
        val collector = SendingCollector(scope)
        flows.forEach {
            scope.launch {
                it.collect(collector)
            }
        }
    }
}
