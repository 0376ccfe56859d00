package o

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/** Throws the collecting coroutine's cancellation, if it is cancelled (o/ChannelCollecting, before it reads). */
internal suspend fun FlowCollector<*>.ensureActive() = currentCoroutineContext().ensureActive()

/** Cancels a channel whose reader stopped: with the reader's failure as the cause, if there was one. */
internal fun ReceiveChannel<*>.cancelConsumed(cause: Throwable?) {
    cancel(cause?.let { it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", it) })
}
