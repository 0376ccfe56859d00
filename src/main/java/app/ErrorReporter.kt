package app

import android.util.Log
import o.CrashReporter

/** Where the trackers of app/ send what went wrong: errors to the crash reporter, messages to the log. */
object ErrorReporter {
    @JvmStatic
    fun report(e: Throwable) = CrashReporter.report(e)

    @JvmStatic
    fun log(message: String?) {
        Log.w("ErrorReporter", message ?: "")
    }
}
