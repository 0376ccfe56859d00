package common

import android.util.Log

/**
 * Logs an error caught by [source] under its class name.
 */
class ErrorLogger(private val source: Any) {
    fun logError(e: Throwable) {
        Log.e(source.javaClass.simpleName, e.message ?: e.toString(), e)
    }

    companion object {
        /** Logs an error that no caller handles. */
        @JvmStatic
        fun logException(e: Throwable) {
            Log.e("ErrorLogger", e.message ?: e.toString(), e)
        }

        /** The same. */
        @JvmStatic
        fun log(e: Throwable) = logException(e)
    }
}
