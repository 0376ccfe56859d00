/*
 * Runs a suspend block once inside a RetryScope after an optional start delay. delayFor works out
 * the wait for attempt i under a NetworkRetrialPolicy.
 */
package o

import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy
import kotlinx.coroutines.delay
import kotlin.math.pow

suspend fun retry(
    maxRetries: Int = 100,
    initialDelay: Long = 0,
    maxDelay: Long = 1000,
    policy: NetworkRetrialPolicy = NetworkRetrialPolicy.INCREMENTAL,
    block: suspend RetryScope.() -> Unit
) {
    val retryScope = RetryScope(
        maxRetries = maxRetries,
        block = block,
        maxDelay = maxDelay,
        retryPolicy = policy,
    )
    delay(initialDelay)
    retryScope.block()

}

fun delayFor(
    i: Int,
    maxElapsedTime: Long,
    retryPolicy : NetworkRetrialPolicy
    ): Long {
    return when (retryPolicy) {
        NetworkRetrialPolicy.LINEAR -> {
            maxElapsedTime
        }
        NetworkRetrialPolicy.INCREMENTAL -> {
            // Grows in a straight line, so with i = 3 and 1000 ms the wait is 3000 ms.
            i * maxElapsedTime
        }
        // With i = 3 and 2000 ms this gives 2^3 × 1000 = 8000 ms. Because the division truncates,
        // 1500 ms acts as 1 second and always gives 1000 ms.
        NetworkRetrialPolicy.QUADRATIC -> {
            // whole seconds raised to the attempt number, back in milliseconds
            (maxElapsedTime / 1000).toDouble().pow(i).toLong() * 1000
        }
    }
}
