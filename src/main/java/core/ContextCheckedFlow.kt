package core

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

/**
 * Passes each value of [delegate] on to the collector, checking the current
 * coroutine context before every value.
 */
private class ContextCheckedFlow<T>(
        private val delegate: Flow<T>
) : Flow<T> {
    override suspend fun collect(listener: FlowCollector<in T>) {
        // Every collection wraps the listener in a new collector.
        delegate.collect(
            ContextCheckedCollector(listener)
        )
    }

    class ContextCheckedCollector<T>(
        private val downstream: FlowCollector<in T>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // This runs before each value is handed downstream, so if it throws, that value is
            // never emitted.
            coroutineContext.ensureActive()
            downstream.emit(value)
        }
    }
}

/** Holds a volatile sequence number. */
private open class SequenceNumberHolder(
    @Volatile
    var sequenceNumber: Long
)
