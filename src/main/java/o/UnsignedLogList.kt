/*
 * Load result for a failed log-list.zip load, carrying the exception and rendering it through
 * describe in toString.
 */
package o

/**
 * Loading log-list.zip failed with [exception].
 */
public data class UnsignedLogList internal constructor(val exception: Exception) : LogListLoadResult.valueOf() {
    override fun toString(): String = "log-list.zip failed to load with ${describe(exception)}"
}
