package common

import java.util.Random
import javax.inject.Inject

/**
 * The subscriptions' backoff: exponential, with jitter. Each attempt waits twice as long as the one
 * before (from one second, at most a minute), plus a random part of up to a second so that clients
 * don't reconnect together.
 */
class ExponentialWithJitterBackoffPolicy @Inject constructor() : BackoffPolicy {
    private val random = Random()

    override fun valueOf(retryCount: Int): Long {
        val exponential = BASE_MILLIS shl retryCount.coerceIn(0, MAX_SHIFT)
        return exponential.coerceAtMost(MAX_MILLIS) + random.nextInt(JITTER_MILLIS)
    }

    private companion object {
        const val BASE_MILLIS = 1000L
        const val MAX_SHIFT = 6
        const val MAX_MILLIS = 60_000L
        const val JITTER_MILLIS = 1000
    }
}
