package o

import com.dream.sports.pluggermodule.MelvofenLog

/** Hands a caught error to the app's log pipeline (MelvofenLog), which reports exceptions. */
object CrashReporter {
    fun logException(e: Throwable) {
        MelvofenLog.logException(e = e as? Exception ?: Exception(e))
    }

    @JvmStatic
    fun report(e: Throwable) = logException(e)
}
