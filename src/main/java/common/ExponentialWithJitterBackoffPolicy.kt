package common

import javax.inject.Inject

/**
 * The subscriptions' backoff: exponential, with jitter.
 */
class ExponentialWithJitterBackoffPolicy @Inject constructor() : BackoffPolicy
