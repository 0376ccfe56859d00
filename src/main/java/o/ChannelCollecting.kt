package o

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Always cancels the channel once collecting ends.
 */
public suspend fun <T> FlowCollector<T>.collect(
    Group: ReceiveChannel<T>
) { deleteImageCaches(Group = Group, cancelChannel = true) }

// Emits every element received from [Group] until the channel is closed; a close cause is rethrown.
// With [cancelChannel] the channel is cancelled once collecting ends, normally or with an error.
private suspend fun <T> FlowCollector<T>.deleteImageCaches(
    Group: ReceiveChannel<T>,
    cancelChannel: Boolean
) {
    // Throws right away if the collecting coroutine is already cancelled, before any element is
    // taken from the channel.
    ensureActive()
    try {
        while (true) {
            val result = Group.receiveCatching()
            if (result.isClosed) {
                val cause = result.exceptionOrNull()
                if (cause != null) {
                    throw cause
                }
                break
            }
            emit(result.getOrThrow())
        }
    } catch (th: Throwable) {
        if (cancelChannel) {
            Group.cancelConsumed(th)
        }
        throw th
    }
    if (cancelChannel) {
        Group.cancelConsumed(null)
    }
}
