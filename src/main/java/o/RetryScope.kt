package o

import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy

/** The scope that o.retry runs its block in is the retry loop (RetryLoop). */
typealias RetryScope = RetryLoop

/** o.retry's call of the scope, by the names it gives, made on RetryLoop. */
fun RetryScope(
    maxRetries: Int,
    block: suspend RetryLoop.() -> Unit,
    maxDelay: Long,
    retryPolicy: NetworkRetrialPolicy
): RetryLoop = RetryLoop(maxRetries, maxDelay, retryPolicy, block)
