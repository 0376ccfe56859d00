package com.instabug.commons.caching

/**
 * A cache that features watch, each by its id: what earlier sessions left stays until every
 * watcher consented to its cleansing.
 */
interface WatchableCache {
    fun addWatcher(watcherId: Int)

    fun removeWatcher(watcherId: Int)

    fun consentOnCleansing(watcherId: Int)
}

/** The watchers of one cache: once all of them consented, [cleanse] runs and the consents start over. */
class CacheWatchers(private val cleanse: () -> Unit) : WatchableCache {
    private val watchers = mutableSetOf<Int>()
    private val consents = mutableSetOf<Int>()

    @Synchronized
    override fun addWatcher(watcherId: Int) {
        watchers.add(watcherId)
    }

    @Synchronized
    override fun removeWatcher(watcherId: Int) {
        watchers.remove(watcherId)
        consents.remove(watcherId)
        cleanseIfAllConsented()
    }

    @Synchronized
    override fun consentOnCleansing(watcherId: Int) {
        if (watcherId in watchers) consents.add(watcherId)
        cleanseIfAllConsented()
    }

    private fun cleanseIfAllConsented() {
        if (watchers.isNotEmpty() && consents.containsAll(watchers)) {
            consents.clear()
            cleanse()
        }
    }
}
