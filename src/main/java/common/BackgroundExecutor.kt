package common

/** Runs a piece of work (the chat list's tracking) off the main thread. */
object BackgroundExecutor {
    @JvmStatic
    fun execute(work: () -> Unit) {
        TaskRunner.runInBackground(work)
    }
}
