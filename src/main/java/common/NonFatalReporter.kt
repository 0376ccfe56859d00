package common

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Reports an error that the app survived to the crash reporter, under the tag of its source. */
class NonFatalReporter(private val tag: String) {
    fun report(error: Throwable) {
        FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_source", tag)
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}
