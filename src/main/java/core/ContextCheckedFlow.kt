package core

import o.ImageViewBindingAdapter
import o.InstrumentAction
import o.LinearLayoutBindingAdapter
import o.ListenerUtil
import kotlin.coroutines.coroutineContext

/**
 * Passes each value of [delegate] on to the collector, checking the current
 * coroutine context before every value.
 */
private class ContextCheckedFlow<T>(
        private val delegate: LinearLayoutBindingAdapter<T>
) : ImageViewBindingAdapter<T> {
    override suspend fun valueOf(listener: ListenerUtil<in T>) {
        // Every collection wraps the listener in a new collector.
        delegate.valueOf(
            ContextCheckedCollector(listener)
        )
    }

    class ContextCheckedCollector<T>(
        private val downstream: ListenerUtil<in T>
    ) : ListenerUtil<T> {
        override suspend fun emit(value: T) {
            // This runs before each value is handed downstream, so if it throws, that value is
            // never emitted.
            InstrumentAction(coroutineContext)
            downstream.emit(value)
        }
    }
}

/** Holds a volatile sequence number. */
private open class SequenceNumberHolder(
    @Volatile
    var sequenceNumber: Long
)
