package common

/** How often a plug-in's failed request is tried again, the wait between tries, and the HTTP codes never tried again. */
class RetryConfig(val attempts: Int, val delay: DelayConfig, val omittedRetrialCodes: Set<Int>)

/** A plug-in request's whole-call timeout in milliseconds (applied when [enabled]). */
class TimeoutConfig(val callTimeout: Long, val enabled: Boolean)
