package common

import android.util.Log

/**
 * Logs an error caught by [source] under its class name.
 */
class ErrorLogger(private val source: Any) {
    fun logError(e: Throwable) {
        Log.e(source.javaClass.simpleName, e.message ?: e.toString(), e)
    }
}
