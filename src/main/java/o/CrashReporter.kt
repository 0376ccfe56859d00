package o

import com.dream.sports.pluggermodule.MelvofenLog
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Hands a caught error to the app's log pipeline (MelvofenLog), which reports exceptions. */
object CrashReporter {
    fun logException(e: Throwable) {
        MelvofenLog.logException(e = e as? Exception ?: Exception(e))
    }

    @JvmStatic
    fun report(e: Throwable) = logException(e)

    /** A key and value that Crashlytics keeps with the reports that follow (o/CrashlyticsKeys). */
    fun setCustomKey(key: String, value: String) = FirebaseCrashlytics.getInstance().setCustomKey(key, value)
}
