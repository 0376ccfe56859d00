package o

import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy
import kotlinx.coroutines.delay

/**
 * [retry] is the public function to execute the actions as per the retry settings provided by the [NetworkRetrialPolicy]
 */
class RetryLoop(
    private val maxAttempts: Int,
    private val baseDelay: Long,
    private val retryStrategy: NetworkRetrialPolicy,
    retry: suspend (RetryLoop) -> Unit
) {
    private val retryBlock: suspend (RetryLoop) -> Unit = retry

    /**
     * This stores the attempt count which 0 by default.
     */
    var attempt: Int = 0

    /**
     * Counts the attempt, waits for the delay given by the retry policy
     * and then calls the block passed by the client.
     *
     * @return true if a retry was made,
     * false if no more retries are allowed.
     */
    suspend fun retry(): Boolean {
        // The count goes up before the check, so with maxAttempts = 3 only attempts 1 and 2 retry.
        attempt++
        if (attempt >= maxAttempts) {
            return false
        }

        val loopDelay = delayFor(
            attempt,
            baseDelay,
            retryStrategy
        )

        // The delay is cancellable, so cancellation stops the loop before retryBlock runs.
        delay(loopDelay)

        // The block receives this loop and may call retry() again. The count bounds that
        // repetition.
        retryBlock(this)
        return true
    }
}
