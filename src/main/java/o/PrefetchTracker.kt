package o

/**
 * The home's prefetch requests (o.PrefetchListener) mark their start and their answer here. No
 * part of the app reads a prefetched answer back (neither JS nor the API cache takes them), so
 * nothing is kept: the prefetch's effect is its requests, and the experiment values that
 * PrefetchFeature records as it builds them.
 */
object PrefetchTracker {
    fun startRequest(key: String) {
    }

    fun recordResult(key: String, result: Any?) {
    }
}
