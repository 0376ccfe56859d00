package common

/** Runs a small piece of work (such as tracking an event) off the caller's thread. */
object ActionRunner {
    fun execute(action: () -> Unit) = TaskRunner.runInBackground(action)
}
