/*
 * Runs transform on value and emits every element of the returned flow into this collector.
 */
package app

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun <T, R> FlowCollector<R>.emitTransformed(
    value: T,
    transform: suspend (T) -> Flow<R>
) {
    transform(value).let { emitAll(it) }
}
