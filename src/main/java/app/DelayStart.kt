/*
 * FlowCollector extension that suspends the collector's coroutine for timeMillis using delay.
 */
package app

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<*>.delayStart(timeMillis: Long) = delay(timeMillis)
