package o

import android.util.Log

/**
 * The app's log: a tagged message, or an error, to Android's log.
 */
object AppLog {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun logError(error: Throwable) {
        Log.e("AppLog", error.message, error)
    }
}
