/*
 * Holds one shared logger tagged "FirebaseCrashlytics" in the companion. Each level method runs a
 * loggability check for its own priority and discards the result; none of them returns a value.
 */
package o

import android.util.Log

open class CrashlyticsLogger(private val tag: String) {

    companion object {
        private val instance = CrashlyticsLogger("FirebaseCrashlytics")

        @JvmStatic
        fun getInstance(): CrashlyticsLogger = instance
    }

    private var level: Int = Log.INFO

    private fun isLoggable(priority: Int): Boolean {
        // A priority passes when it is at or above the stored level or when Android reports the
        // tag as loggable. With the default INFO, WARN passes at once, while DEBUG depends on the
        // tag's system setting.
        return level <= priority || Log.isLoggable(tag, priority)
    }

    open fun debug() {
        isLoggable(Log.DEBUG)
    }

    open fun verbose() {
        isLoggable(Log.VERBOSE)
    }

    open fun info() {
        isLoggable(Log.INFO)
    }

    open fun warn() {
        isLoggable(Log.WARN)
    }

    open fun error() {
        isLoggable(Log.ERROR)
    }

    // The message is not used; only the level check is made.
    open fun debug(s: String) = debug()

    open fun verbose(s: String) = verbose()

    open fun info(s: String) = info()

    open fun warn(s: String) = warn()

    open fun error(s: String) = error()
}
