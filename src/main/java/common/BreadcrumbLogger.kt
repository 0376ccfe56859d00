package common

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Leaves a line in the crash reporter's log, read with the next crash. */
object BreadcrumbLogger {
    @JvmStatic
    fun log(message: String) = FirebaseCrashlytics.getInstance().log(message)
}
