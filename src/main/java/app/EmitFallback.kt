/*
 * Emits fallbackValue when predicate accepts the throwable; otherwise rethrows that same throwable
 * to the caller.
 */
package app

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<T>.emitFallback(
    throwable: Throwable,
    predicate: (Throwable) -> Boolean,
    fallbackValue: T
) {
    if (!predicate(throwable)) {
        throw throwable
    }
    emit(fallbackValue)
}
