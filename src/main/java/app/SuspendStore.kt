/*
 * Defines a suspendable get/set store and a wrapper that merges overlapping reads. While one
 * delegate read is pending, every later get awaits the same Deferred instead of starting another
 * read. Writes go straight to the delegate.
 */
package app

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

public interface SuspendStore<Value> {

    public suspend fun get(): Value
    public suspend fun set(value: Value)

    /** Lets concurrent [get] calls share one pending read of [delegate]. */
    public class SharedReadStore<Value>(private val delegate: SuspendStore<Value>) : SuspendStore<Value> {

        // Non-null only while a delegate read is in flight, and the watcher coroutine clears it.
        private var cachedResource: Deferred<Value>? = null
        override suspend fun set(value: Value) {
            delegate.set(value)
        }

        override suspend fun get(): Value {
            // coroutineScope waits for its children, so the first caller returns only after the
            // read and the watcher finish. A caller that finds the cached Deferred returns at once
            // and awaits it. A failed read propagates out of the scope.
            val resource = coroutineScope {
                cachedResource ?: run {
                    val cache = async { delegate.get() }.also {
                        cachedResource = it
                        // Forget the shared read once it has finished.
                        launch(start = CoroutineStart.ATOMIC) {
                            try {
                                it.join()
                            } finally {
                                cachedResource = null
                            }
                        }
                    }
                    cache
                }
            }
            return resource.await()
        }
    }

    public companion object {
        public fun <Value> sharedReads(store: SuspendStore<Value>): SuspendStore<Value> {
            return SharedReadStore(store)
        }
    }

}
