package o

import java.util.concurrent.ConcurrentHashMap

/**
 * The home's prefetched answers (o.PrefetchListener): each request marks its start under its key,
 * and its data, or its error, replaces the mark when it comes.
 */
object PrefetchTracker {
    private object Pending

    /** The last answer of each key: the data, the error, or a mark while it is still on its way. */
    val results: MutableMap<String, Any> = ConcurrentHashMap()

    fun startRequest(key: String) {
        results[key] = Pending
    }

    fun recordResult(key: String, result: Any?) {
        if (result == null) results.remove(key) else results[key] = result
    }
}
