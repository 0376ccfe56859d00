/*
 * Suspends the calling coroutine for timeMillis milliseconds by calling delay.
 */
package app

import kotlinx.coroutines.delay

internal suspend fun delayEach(timeMillis: Long) = delay(timeMillis)
