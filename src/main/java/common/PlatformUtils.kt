package common

// The returned provider reads the value back from a thread-local set on the calling thread
fun <T> threadLocalOf(value: T): () -> T {
    // Any other thread that calls the provider gets null, because the value is set only on this
    // thread.
    val threadLocal = ThreadLocal<T>()
    threadLocal.set(value)
    return { threadLocal.get() }
}

/**
 * Linked implementations keep insertion order when iterated.
 */
fun <T> createSet(): MutableSet<T> = LinkedHashSet()

fun <T, R> createMap(): MutableMap<T, R> = LinkedHashMap()
