package util

import android.util.Log

/** The app's log of what happened (chat notifications received, errors no caller handles). */
object AppLoggerHelper {
    private const val TAG = "AppLogger"

    @JvmStatic
    fun log(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun logException(e: Throwable) {
        Log.e(TAG, e.message ?: e.toString(), e)
    }
}
