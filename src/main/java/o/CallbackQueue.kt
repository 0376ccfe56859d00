package o

import com.fentavio.storyly.data.managers.processing.RequestState
import com.fentavio.storyly.data.managers.processing.RequestType

/**
 * Queue of pending requests; [current] holds the one last taken for processing.
 */
internal class CallbackQueue {

    val items: MutableList<ProcessingRequest> = mutableListOf()

    var current: ProcessingRequest? = null

    fun takeNext(): ProcessingRequest? {
        // Takes the most recently added request, so requests are served last-in first-out. On an
        // empty list, current becomes null.
        return items.removeLastOrNull()?.also {
            it.state = RequestState.Processing
            it.cancel?.invoke()
        }.also {
            current = it
        }
    }

    /**
     * This function used for remove requestType not started yet
     */
    fun removeInQueue(requestType: RequestType?) {
        if (requestType == null) {
            items.removeAll { it.state == RequestState.InQueue }
        } else {
            items.removeAll {
                it.requestType == requestType && it.state == RequestState.InQueue
            }
        }
    }

    /**
     * Removes every request chained after [callback].
     */
    fun removeChain(callback: ProcessingRequest?) {
        // Only requests after callback are removed. Recursion stops at the first link with no
        // next.
        val chainedCallback = callback?.next ?: return
        items.remove(chainedCallback)
        removeChain(chainedCallback)
    }
}
