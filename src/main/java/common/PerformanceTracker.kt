package common

/** JS's load times, kept among the launch's load times (LoadTimeStore) under their tags. */
object PerformanceTracker {
    @JvmStatic
    fun track(tag: String, time: String) = LoadTimeStore.INSTANCE.put(tag, time)
}
