package app

import o.ErrorReporter

/** Runs a tracker's work off the caller's thread; a failure goes to the error reporter. */
object TaskRunner {
    @JvmStatic
    fun getErrorValue(block: () -> Unit) = common.TaskRunner.runInBackground {
        try {
            block()
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    /** The component tracker's name for getErrorValue. */
    @JvmStatic
    fun execute(block: () -> Unit) = getErrorValue(block)
}
