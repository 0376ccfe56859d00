package common

/**
 * How long a subscription waits before it reconnects.
 */
interface BackoffPolicy {
    /** The wait in milliseconds before the attempt after [retryCount] earlier ones. */
    fun valueOf(retryCount: Int): Long
}
