package common

/**
 * How long a subscription waits before it reconnects.
 */
interface BackoffPolicy
