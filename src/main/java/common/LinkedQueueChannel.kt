/*
 * Channel whose buffer flags always report empty and never full, so an offer the base class cannot
 * hand to a waiting receiver is queued as a buffered send. offerInternal alternates between the
 * base offer and sendBuffered until one succeeds or the channel turns out closed. sendToReceivers
 * settles the pending sends left at close: buffered ones go to the undelivered-element handler,
 * the rest are resumed with the closed token, and a handler failure is thrown only after all are
 * handled.
 */
package common

import java.util.ArrayList
import kotlinx.coroutines.internal.UndeliveredElementException

open class LinkedQueueChannel<E>(undeliveredHandler: ((E) -> Unit)?) : BaseChannel<E>(undeliveredHandler) {

    /**
     * Returns offerSuccess or a ChannelClosed; a null from sendBuffered means the element was
     * queued, and any other non-closed result retries.
     */
    override fun offerInternal(element: E): Any? {
        while (true) {
            val enqueueOp = super.offerInternal(element)
            when {
                enqueueOp === ChannelOfferResults.offerSuccess -> return ChannelOfferResults.offerSuccess
                enqueueOp === ChannelOfferResults.offerFailed -> {}
                enqueueOp is ChannelClosed<*> -> return enqueueOp
                else -> error("Invalid offerInternal result $enqueueOp")
            }
            // the offer failed, so queue the element as a buffered send
            val receive = sendBuffered(element)
                ?: return ChannelOfferResults.offerSuccess
            if (receive is ChannelClosed<*>) return receive
            // otherwise retry the offer
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun sendToReceivers(element: Any?, receiver: ChannelClosed<*>) {
        // Collects handler failures so that one throwing handler does not stop the remaining sends
        // from being handled.
        var undelivered: UndeliveredElementException? = null
        // element is null when nothing is pending, otherwise a single PendingSend or an ArrayList
        // of them.
        if (element != null) {
            if (element !is ArrayList<*>) {
                val send = element as PendingSend
                if (send is BaseSendChannel.BufferedSend) {
                    val handler = onUndeliveredElement
                    if (handler != null) {
                        undelivered = UndeliveredHandlers.callCatchingException(handler, send.element as E, null)
                    }
                } else {
                    send.resumeClosed(receiver)
                }
            } else {
                // the list is walked from its last entry to its first
                for (i in element.size - 1 downTo 0) {
                    val send = element[i] as PendingSend
                    if (send is BaseSendChannel.BufferedSend) {
                        undelivered = onUndeliveredElement?.let {
                            UndeliveredHandlers.callCatchingException(it, send.element as E, undelivered)
                        }
                    } else {
                        send.resumeClosed(receiver)
                    }
                }
            }
        }
        if (undelivered != null) throw undelivered
    }

    /**
     * These constant flags tell the base class the buffer is permanently empty and never full.
     */
    protected final override val isBufferAlwaysEmpty: Boolean
        get() = true

    protected final override val isBufferAlwaysFull: Boolean
        get() = false

    protected final override val isBufferFull: Boolean
        get() = false

    protected final override val isBufferEmpty: Boolean
        get() = true

}
