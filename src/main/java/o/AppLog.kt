package o

import android.util.Log

/**
 * The app's log: a tagged message to Android's log.
 */
object AppLog {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
